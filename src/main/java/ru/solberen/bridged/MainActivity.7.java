package ru.solberen.bridged;

import android.app.Activity;
import android.view.View;

// ===== Экран приложения

public class MainActivity extends Activity {
    /**
     * View that holds the screen rectangle of every control. RecountXY converts them from the
     * fixed base layout to the current screen.
     */
    public class GraphicsView extends View  
    {
        /**
         * RecountXY reads Hi as the screen height for the bottom bar and Wi as the width for the
         * mirrored and centred controls, so both must be set before it is called.
         */
        int Hi, Wi;

        /**
         * These are base-layout values, and RecountXY overwrites them in place with screen values.
         * So it must run exactly once per view: a second call would feed the already scaled
         * numbers back in and scale them again. Each rectangle is kept as a = left, b = top, c =
         * right, d = bottom.
         */
        int aSvechiL=50, bSvechiL=3, cSvechiL=150, dSvechiL=253;
        int aSvechiR=650, bSvechiR=3, cSvechiR=750, dSvechiR=253;
        int aBtnAb=25, bBtnAb=206, cBtnAb=175, dBtnAb=235;
        int aBtnOp=625, bBtnOp=206, cBtnOp=775, dBtnOp=235;
        int aMenuL=20, bMenuL=238, cMenuL=180, dMenuL=438;
        int aMenuR=620, bMenuR=238, cMenuR=780, dMenuR=438;
        int aCaption=200, bCaption=15, cCaption=600, dCaption=85;
        int aBtnCh1=200, bBtnCh1=100, cBtnCh1=600, dBtnCh1=129;
        int aBtnCh2=200, bBtnCh2=130, cBtnCh2=600, dBtnCh2=159;
        int aBtnCh3=200, bBtnCh3=160, cBtnCh3=600, dBtnCh3=189;
        int aElite=225, bElite=205, cElite=575, dElite=235;
        int aBtnPl0=200, bBtnPl0=250, cBtnPl0=600, dBtnPl0=279;
        int aBtnPl1=200, bBtnPl1=295, cBtnPl1=600, dBtnPl1=324;
        int aBtnPl2=200, bBtnPl2=325, cBtnPl2=600, dBtnPl2=354;
        int aBtnPl3=200, bBtnPl3=355, cBtnPl3=600, dBtnPl3=384;
        int aBtnExit=325, bBtnExit=400, cBtnExit=475, dBtnExit=429;
        int aSvitok=250, bSvitok=20, cSvitok=550, dSvitok=400;
        int aAbCap=302, bAbCap=80, cAbCap=502, dAbCap=115;
        int bAbVer=125;
        int bAbDate=150;
        int bAbMe=185;
        int bAbLink1=215;
        int aAbLink3=288, bAbLink3=215, cAbLink3=513, dAbLink3=233;
        int aAbFirma=300, bAbFirma=275, cAbFirma=364, dAbFirma=339;
        int aAbIcon=440, bAbIcon=275, cAbIcon=504, dAbIcon=339;
        int aBtnTh=300, bBtnTh=240, cBtnTh=500, dBtnTh=270;
        int bOpCap=85;
        int bOpKat=115;
        int aOpItm11=335, bOpItm11=145, cOpItm11=383, dOpItm11=193;
        int aOpItm12=335, bOpItm12=169, cOpItm12=359, dOpItm12=193;
        int aOpItm13=385, bOpItm13=145;
        int aOpItm14=385, bOpItm14=170;
        int aOpItm21=335, bOpItm21=200, cOpItm21=383, dOpItm21=248;
        int aOpItm22=335, bOpItm22=224, cOpItm22=359, dOpItm22=248;
        int aOpItm23=385, bOpItm23=200;
        int aOpItm24=385, bOpItm24=225;
        int aOpItm31=335, bOpItm31=255, cOpItm31=383, dOpItm31=303;
        int aOpItm32=335, bOpItm32=279, cOpItm32=359, dOpItm32=303;
        int aOpItm33=385, bOpItm33=255;
        int aOpItm34=385, bOpItm34=280;
        int bOpNiz=315;
        int aOpArL=290, bOpArL=285, cOpArL=338, dOpArL=333;
        int aOpArR=470, bOpArR=285, cOpArR=518, dOpArR=333;
        int aOpCard1=305, bOpCards=145;
        int aOpCard2=344;
        int aOpCard3=383;
        int aOpCard4=422;
        int aOpBtn=342, bOpBtn=255, cOpBtn=462, dOpBtn=284;
               
        //Вызов данной функции заставит приложение пересчитать координаты всех элементов управления
        void RecountXY()
        {                        
            // The Svechi areas use KKG and KKV rather than KKLeft and KKTops, and they keep their
            // size of 100 by 200. The added (KKG-1)*100/2 moves the left edge so the box centre
            // lands on the scaled centre. With KKG = 1.5 and aSvechiL = 50, the left edge becomes
            // 75 + 25 = 100 and the right edge 200, giving a centre of 150 = 1.5 * 100.
            aSvechiL=(int) (KKG*aSvechiL+(KKG-1)*100/2);
            bSvechiL=(int) (KKV*bSvechiL+(KKV-1)*200/2);
            cSvechiL=aSvechiL+100;
            dSvechiL=bSvechiL+200;
            
            aSvechiR=(int) (KKG*aSvechiR+(KKG-1)*100/2);
            bSvechiR=(int) (KKV*bSvechiR+(KKV-1)*200/2);
            cSvechiR=aSvechiR+100;
            dSvechiR=bSvechiR+200;
            
            // При крупном масштабе области Svechi сдвигаются и увеличиваются
            if (KK>=1.6)
            {
                // Moving left by 30 and up by 60 while growing to 160 by 320 keeps the centre
                // found above, since a+50 equals (a-30)+80. The size stays at 1.6 times the base
                // even when KK is larger.
                aSvechiL=aSvechiL-30; bSvechiL=bSvechiL-60;
                cSvechiL=aSvechiL+160; dSvechiL=bSvechiL+320;
                aSvechiR=aSvechiR-30; bSvechiR=bSvechiR-60;
                cSvechiR=aSvechiR+160; dSvechiR=bSvechiR+320;
            }
                        
            // Левый верхний угол пересчитывается через KKLeft/KKTops, размеры умножаются на KK
            int ax, ay, bx, by;

            // The old corners are saved first because the new right and bottom edges are built
            // from the old width and height (bx-ax, by-ay). Taking cBtnAb-aBtnAb after aBtnAb is
            // overwritten would give a wrong size. For example, 25..175 is 150 wide, so with KK =
            // 2 the right edge becomes the new left plus 300. The (int) cast drops any fraction.
            ax=aBtnAb; ay=bBtnAb; bx=cBtnAb; by=dBtnAb;
            aBtnAb=KKLeft(ax, bx-ax); bBtnAb=KKTops(ay, by-ay);
            cBtnAb=(int)(aBtnAb+(bx-ax)*KK); dBtnAb=(int)(bBtnAb+(by-ay)*KK);
            
            ax=aBtnOp; ay=bBtnOp; bx=cBtnOp; by=dBtnOp;
            aBtnOp=KKLeft(ax, bx-ax); bBtnOp=KKTops(ay, by-ay);
            cBtnOp=(int)(aBtnOp+(bx-ax)*KK); dBtnOp=(int)(bBtnOp+(by-ay)*KK);
                        
            ax=aMenuL; ay=bMenuL; bx=cMenuL; by=dMenuL;
            aMenuL=KKLeft(ax, bx-ax); bMenuL=KKTops(ay, by-ay);
            cMenuL=(int)(aMenuL+(bx-ax)*KK); dMenuL=(int)(bMenuL+(by-ay)*KK);
            
            ax=aMenuR; ay=bMenuR; bx=cMenuR; by=dMenuR;
            aMenuR=KKLeft(ax, bx-ax); bMenuR=KKTops(ay, by-ay);
            cMenuR=(int)(aMenuR+(bx-ax)*KK); dMenuR=(int)(bMenuR+(by-ay)*KK);
            
            ax=aCaption; ay=bCaption; bx=cCaption; by=dCaption;
            aCaption=KKLeft(ax, bx-ax); bCaption=KKTops(ay, by-ay);
            cCaption=(int)(aCaption+(bx-ax)*KK); dCaption=(int)(bCaption+(by-ay)*KK);
            
            ax=aBtnCh1; ay=bBtnCh1; bx=cBtnCh1; by=dBtnCh1;
            aBtnCh1=KKLeft(ax, bx-ax); bBtnCh1=KKTops(ay, by-ay);
            cBtnCh1=(int)(aBtnCh1+(bx-ax)*KK); dBtnCh1=(int)(bBtnCh1+(by-ay)*KK);
            
            ax=aBtnCh2; ay=bBtnCh2; bx=cBtnCh2; by=dBtnCh2;
            aBtnCh2=KKLeft(ax, bx-ax); bBtnCh2=KKTops(ay, by-ay);
            cBtnCh2=(int)(aBtnCh2+(bx-ax)*KK); dBtnCh2=(int)(bBtnCh2+(by-ay)*KK);
            
            ax=aBtnCh3; ay=bBtnCh3; bx=cBtnCh3; by=dBtnCh3;
            aBtnCh3=KKLeft(ax, bx-ax); bBtnCh3=KKTops(ay, by-ay);
            cBtnCh3=(int)(aBtnCh3+(bx-ax)*KK); dBtnCh3=(int)(bBtnCh3+(by-ay)*KK);
            
            ax=aElite; ay=bElite; bx=cElite; by=dElite;
            aElite=KKLeft(ax, bx-ax); bElite=KKTops(ay, by-ay);
            cElite=(int)(aElite+(bx-ax)*KK); dElite=(int)(bElite+(by-ay)*KK);
            
            ax=aBtnPl0; ay=bBtnPl0; bx=cBtnPl0; by=dBtnPl0;
            aBtnPl0=KKLeft(ax, bx-ax); bBtnPl0=KKTops(ay, by-ay);
            cBtnPl0=(int)(aBtnPl0+(bx-ax)*KK); dBtnPl0=(int)(bBtnPl0+(by-ay)*KK);
            
            ax=aBtnPl1; ay=bBtnPl1; bx=cBtnPl1; by=dBtnPl1;
            aBtnPl1=KKLeft(ax, bx-ax); bBtnPl1=KKTops(ay, by-ay);
            cBtnPl1=(int)(aBtnPl1+(bx-ax)*KK); dBtnPl1=(int)(bBtnPl1+(by-ay)*KK);
            
            ax=aBtnPl2; ay=bBtnPl2; bx=cBtnPl2; by=dBtnPl2;
            aBtnPl2=KKLeft(ax, bx-ax); bBtnPl2=KKTops(ay, by-ay);
            cBtnPl2=(int)(aBtnPl2+(bx-ax)*KK); dBtnPl2=(int)(bBtnPl2+(by-ay)*KK);
            
            ax=aBtnPl3; ay=bBtnPl3; bx=cBtnPl3; by=dBtnPl3;
            aBtnPl3=KKLeft(ax, bx-ax); bBtnPl3=KKTops(ay, by-ay);
            cBtnPl3=(int)(aBtnPl3+(bx-ax)*KK); dBtnPl3=(int)(bBtnPl3+(by-ay)*KK);
                        
            ax=aBtnExit; ay=bBtnExit; bx=cBtnExit; by=dBtnExit;
            aBtnExit=KKLeft(ax, bx-ax); bBtnExit=KKTops(ay, by-ay);
            cBtnExit=(int)(aBtnExit+(bx-ax)*KK); dBtnExit=(int)(bBtnExit+(by-ay)*KK);
            
            // Кнопки aComL и aComR задаются смещением от своих меню
            ax=aComL; ay=bComL; bx=cComL; by=dComL;
            // aComL and bComL hold offsets inside the menu, not screen coordinates. They are added
            // to the menu corner already recalculated above, so this block must stay after the
            // aMenuL and aMenuR blocks. The button size is always P(36) in both directions,
            // whatever cComL and dComL held before.
            aComL=aMenuL+P(aComL); bComL=bMenuL+P(bComL);
            cComL=aComL+P(36); dComL=bComL+P(36);
            
            ax=aComR; ay=bComR; bx=cComR; by=dComR;
            aComR=aMenuR+P(aComR); bComR=bMenuR+P(bComR);
            cComR=aComR+P(36); dComR=bComR+P(36);
            
            ax=aAdv1Pic; ay=bAdv1Pic; bx=cAdv1Pic; by=dAdv1Pic;
            aAdv1Pic=KKLeft(ax, bx-ax); bAdv1Pic=KKTops(ay, by-ay);
            cAdv1Pic=(int)(aAdv1Pic+(bx-ax)*KK); dAdv1Pic=(int)(bAdv1Pic+(by-ay)*KK);
            
            ax=aAdv2Pic; ay=bAdv2Pic; bx=cAdv2Pic; by=dAdv2Pic;
            aAdv2Pic=KKLeft(ax, bx-ax); bAdv2Pic=KKTops(ay, by-ay);
            cAdv2Pic=(int)(aAdv2Pic+(bx-ax)*KK); dAdv2Pic=(int)(bAdv2Pic+(by-ay)*KK);
            
            ax=aAdv3Pic; ay=bAdv3Pic; bx=cAdv3Pic; by=dAdv3Pic;
            aAdv3Pic=KKLeft(ax, bx-ax); bAdv3Pic=KKTops(ay, by-ay);
            cAdv3Pic=(int)(aAdv3Pic+(bx-ax)*KK); dAdv3Pic=(int)(bAdv3Pic+(by-ay)*KK);
            
            ax=aAdv4Pic; ay=bAdv4Pic; bx=cAdv4Pic; by=dAdv4Pic;
            aAdv4Pic=KKLeft(ax, bx-ax); bAdv4Pic=KKTops(ay, by-ay);
            cAdv4Pic=(int)(aAdv4Pic+(bx-ax)*KK); dAdv4Pic=(int)(bAdv4Pic+(by-ay)*KK);
            
            ax=aAdv1But; ay=bAdv1But; bx=cAdv1But; by=dAdv1But;
            aAdv1But=KKLeft(ax, bx-ax); bAdv1But=KKTops(ay, by-ay);
            cAdv1But=(int)(aAdv1But+(bx-ax)*KK); dAdv1But=(int)(bAdv1But+(by-ay)*KK);
            
            ax=aAdv2But; ay=bAdv2But; bx=cAdv2But; by=dAdv2But;
            aAdv2But=KKLeft(ax, bx-ax); bAdv2But=KKTops(ay, by-ay);
            cAdv2But=(int)(aAdv2But+(bx-ax)*KK); dAdv2But=(int)(bAdv2But+(by-ay)*KK);
            
            ax=aAdv3But; ay=bAdv3But; bx=cAdv3But; by=dAdv3But;
            aAdv3But=KKLeft(ax, bx-ax); bAdv3But=KKTops(ay, by-ay);
            cAdv3But=(int)(aAdv3But+(bx-ax)*KK); dAdv3But=(int)(bAdv3But+(by-ay)*KK);
            
            ax=aAdv4But; ay=bAdv4But; bx=cAdv4But; by=dAdv4But;
            aAdv4But=KKLeft(ax, bx-ax); bAdv4But=KKTops(ay, by-ay);
            cAdv4But=(int)(aAdv4But+(bx-ax)*KK); dAdv4But=(int)(bAdv4But+(by-ay)*KK);
            
            ax=aAcc; ay=bAcc; bx=cAcc; by=dAcc;
            aAcc=KKLeft(ax, bx-ax); bAcc=KKTops(ay, by-ay);
            cAcc=(int)(aAcc+(bx-ax)*KK); dAcc=(int)(bAcc+(by-ay)*KK);
            
            ax=aKeyL; ay=bKeyL; bx=cKeyL; by=dKeyL;
            aKeyL=KKLeft(ax, bx-ax); bKeyL=KKTops(ay, by-ay);
            cKeyL=(int)(aKeyL+(bx-ax)*KK); dKeyL=(int)(bKeyL+(by-ay)*KK);
                        
            ax=aSvitok; ay=bSvitok; bx=cSvitok; by=dSvitok;
            aSvitok=KKLeft(ax, bx-ax); bSvitok=KKTops(ay, by-ay);
            cSvitok=(int)(aSvitok+(bx-ax)*KK); dSvitok=(int)(bSvitok+(by-ay)*KK);
                        
            ax=aAbCap; ay=bAbCap; bx=cAbCap; by=dAbCap;
            aAbCap=KKLeft(ax, bx-ax); bAbCap=KKTops(ay, by-ay);
            cAbCap=(int)(aAbCap+(bx-ax)*KK); dAbCap=(int)(bAbCap+(by-ay)*KK);
            
            // Only a top is kept for these lines. The second argument is a fixed height used in
            // the calculation and is not stored anywhere.
            bAbVer=KKTops(bAbVer, 30);
            
            bAbDate=KKTops(bAbDate, 40);
            bAbMe=KKTops(bAbMe, 40);
            bAbLink1=KKTops(bAbLink1, 18);
            
            ax=aAbLink3; ay=bAbLink3; bx=cAbLink3; by=dAbLink3;
            aAbLink3=KKLeft(ax, bx-ax); bAbLink3=KKTops(ay, by-ay);
            cAbLink3=(int)(aAbLink3+(bx-ax)*KK); dAbLink3=(int)(bAbLink3+(by-ay)*KK);
           
            ax=aAbFirma; ay=bAbFirma; bx=cAbFirma; by=dAbFirma;
            aAbFirma=KKLeft(ax, bx-ax); bAbFirma=KKTops(ay, by-ay);
            cAbFirma=(int)(aAbFirma+(bx-ax)*KK); dAbFirma=(int)(bAbFirma+(by-ay)*KK);
            
            ax=aAbIcon; ay=bAbIcon; bx=cAbIcon; by=dAbIcon;
            aAbIcon=KKLeft(ax, bx-ax); bAbIcon=KKTops(ay, by-ay);
            cAbIcon=(int)(aAbIcon+(bx-ax)*KK); dAbIcon=(int)(bAbIcon+(by-ay)*KK);
            
            ax=aBtnTh; ay=bBtnTh; bx=cBtnTh; by=dBtnTh;
            aBtnTh=KKLeft(ax, bx-ax); bBtnTh=KKTops(ay, by-ay);
            cBtnTh=(int)(aBtnTh+(bx-ax)*KK); dBtnTh=(int)(bBtnTh+(by-ay)*KK);
            
            bOpCap=KKTops(bOpCap, 30);
            bOpKat=KKTops(bOpKat, 30);
                                    
            ax=aOpItm11; ay=bOpItm11; bx=cOpItm11; by=dOpItm11;
            aOpItm11=KKLeft(ax, bx-ax); bOpItm11=KKTops(ay, by-ay);
            cOpItm11=(int)(aOpItm11+(bx-ax)*KK); dOpItm11=(int)(bOpItm11+(by-ay)*KK);
            
            ax=aOpItm12; ay=bOpItm12; bx=cOpItm12; by=dOpItm12;
            aOpItm12=KKLeft(ax, bx-ax); bOpItm12=KKTops(ay, by-ay);
            cOpItm12=(int)(aOpItm12+(bx-ax)*KK); dOpItm12=(int)(bOpItm12+(by-ay)*KK);
            
            // Items 13 and 14 are placed 25*KK to the right of item 11's new right edge, and item
            // 14 a further 25*KK down. They therefore depend on item 11 being recalculated first,
            // and their own base values are ignored. Items 23/24 and 33/34 work the same way.
            aOpItm13=cOpItm11+(int) (25*KK);
            bOpItm13=bOpItm11;
            
            aOpItm14=cOpItm11+(int) (25*KK);
            bOpItm14=bOpItm11+(int)(25*KK);
            
            ax=aOpItm21; ay=bOpItm21; bx=cOpItm21; by=dOpItm21;
            aOpItm21=KKLeft(ax, bx-ax); bOpItm21=KKTops(ay, by-ay);
            cOpItm21=(int)(aOpItm21+(bx-ax)*KK); dOpItm21=(int)(bOpItm21+(by-ay)*KK);
            
            ax=aOpItm22; ay=bOpItm22; bx=cOpItm22; by=dOpItm22;
            aOpItm22=KKLeft(ax, bx-ax); bOpItm22=KKTops(ay, by-ay);
            cOpItm22=(int)(aOpItm22+(bx-ax)*KK); dOpItm22=(int)(bOpItm22+(by-ay)*KK);
            
            aOpItm23=cOpItm21+(int)(25*KK);
            bOpItm23=bOpItm21;
            
            aOpItm24=cOpItm21+(int)(25*KK);
            bOpItm24=bOpItm21+(int)(25*KK);
            
            ax=aOpItm31; ay=bOpItm31; bx=cOpItm31; by=dOpItm31;
            aOpItm31=KKLeft(ax, bx-ax); bOpItm31=KKTops(ay, by-ay);
            cOpItm31=(int)(aOpItm31+(bx-ax)*KK); dOpItm31=(int)(bOpItm31+(by-ay)*KK);
            
            ax=aOpItm32; ay=bOpItm32; bx=cOpItm32; by=dOpItm32;
            aOpItm32=KKLeft(ax, bx-ax); bOpItm32=KKTops(ay, by-ay);
            cOpItm32=(int)(aOpItm32+(bx-ax)*KK); dOpItm32=(int)(bOpItm32+(by-ay)*KK);
            
            aOpItm33=cOpItm31+(int)(25*KK);
            bOpItm33=bOpItm31;
            
            aOpItm34=cOpItm31+(int)(25*KK);
            bOpItm34=bOpItm31+(int)(25*KK);
            
            bOpNiz=KKTops(bOpNiz, 30);
            
            ax=aOpArL; ay=bOpArL; bx=cOpArL; by=dOpArL;
            aOpArL=KKLeft(ax, bx-ax); bOpArL=KKTops(ay, by-ay);
            cOpArL=(int)(aOpArL+(bx-ax)*KK); dOpArL=(int)(bOpArL+(by-ay)*KK);
            
            ax=aOpArR; ay=bOpArR; bx=cOpArR; by=dOpArR;
            aOpArR=KKLeft(ax, bx-ax); bOpArR=KKTops(ay, by-ay);
            cOpArR=(int)(aOpArR+(bx-ax)*KK); dOpArR=(int)(bOpArR+(by-ay)*KK);
            
            // Cards store no right or bottom; WCard and HCard give the size. Only card 1
            // recalculates the shared top bOpCards, which cards 2 to 4 and aOpDeck reuse.
            ax=aOpCard1; ay=bOpCards; bx=aOpCard1+WCard; by=bOpCards+HCard;
            aOpCard1=KKLeft(ax, bx-ax); bOpCards=KKTops(ay, by-ay);
            
            ax=aOpCard2;
            // ax+WCard-ax is just WCard, so only the left edge changes here.
            aOpCard2=KKLeft(ax, ax+WCard-ax);
            
            ax=aOpCard3;
            aOpCard3=KKLeft(ax, ax+WCard-ax); 
            
            ax=aOpCard4;
            aOpCard4=KKLeft(ax, ax+WCard-ax);
                        
            ax=aOpDeck;
            aOpDeck=KKLeft(ax, ax+WCard-ax);
                        
            ax=aOpBtn; ay=bOpBtn; bx=cOpBtn; by=dOpBtn;
            aOpBtn=KKLeft(ax, bx-ax); bOpBtn=KKTops(ay, by-ay);            
            cOpBtn=(int)(aOpBtn+(bx-ax)*KK); dOpBtn=(int)(bOpBtn+(by-ay)*KK);
                        
            ax=aOpBtnN; ay=bOpBtnN; bx=cOpBtnN; by=dOpBtnN;
            aOpBtnN=KKLeft(ax, bx-ax); bOpBtnN=KKTops(ay, by-ay);
            cOpBtnN=(int)(aOpBtnN+(bx-ax)*KK); dOpBtnN=(int)(bOpBtnN+(by-ay)*KK);
            
            ax=aMedalBg; ay=bMedalBg; bx=cMedalBg; by=dMedalBg;
            aMedalBg=KKLeft(ax, bx-ax); bMedalBg=KKTops(ay, by-ay);
            cMedalBg=(int)(aMedalBg+(bx-ax)*KK); dMedalBg=(int)(bMedalBg+(by-ay)*KK);
            
            ax=aKrest; ay=bKrest; bx=cKrest; by=dKrest;
            aKrest=KKLeft(ax, bx-ax); bKrest=KKTops(ay, by-ay);
            cKrest=(int)(aKrest+(bx-ax)*KK); dKrest=(int)(bKrest+(by-ay)*KK);
            
            ax=aEarth; ay=bEarth; bx=cEarth; by=dEarth;
            aEarth=KKLeft(ax, bx-ax); bEarth=KKTops(ay, by-ay);
            cEarth=(int)(aEarth+(bx-ax)*KK); dEarth=(int)(bEarth+(by-ay)*KK);
                                    
            ax=aWTSv; ay=bWTSv; bx=cWTSv; by=dWTSv;
            aWTSv=KKLeft(ax, bx-ax); bWTSv=KKTops(ay, by-ay);
            cWTSv=(int)(aWTSv+(bx-ax)*KK); dWTSv=(int)(bWTSv+(by-ay)*KK);
            
            ax=aBtnSend; ay=bBtnSend; bx=cBtnSend; by=dBtnSend;
            aBtnSend=KKLeft(ax, bx-ax); bBtnSend=KKTops(ay, by-ay);
            cBtnSend=(int)(aBtnSend+(bx-ax)*KK); dBtnSend=(int)(bBtnSend+(by-ay)*KK);
           
            // Паспорт игрока
            ax=aBtnPasp; ay=bBtnPasp; bx=cBtnPasp; by=dBtnPasp;
            aBtnPasp=KKLeft(ax, bx-ax); bBtnPasp=KKTops(ay, by-ay);
            cBtnPasp=(int)(aBtnPasp+(bx-ax)*KK); dBtnPasp=(int)(bBtnPasp+(by-ay)*KK);
            
            // Справка
            ax=aHelp; ay=bHelp; bx=cHelp; by=dHelp;
            aHelp=KKLeft(ax, bx-ax); bHelp=KKTops(ay, by-ay);
            cHelp=(int)(aHelp+(bx-ax)*KK); dHelp=(int)(bHelp+(by-ay)*KK);
           
            // Мои объявы
            ax=aMyAdv; ay=bMyAdv; bx=cMyAdv; by=dMyAdv;
            aMyAdv=KKLeft(ax, bx-ax); bMyAdv=KKTops(ay, by-ay);
            cMyAdv=(int)(aMyAdv+(bx-ax)*KK); dMyAdv=(int)(bMyAdv+(by-ay)*KK);
            
            // Статистика
            ax=aStat; ay=bStat; bx=cStat; by=dStat;
            aStat=KKLeft(ax, bx-ax); bStat=KKTops(ay, by-ay);
            cStat=(int)(aStat+(bx-ax)*KK); dStat=(int)(bStat+(by-ay)*KK);
            
            // Плюсик
            ax=aBtnLike; ay=bBtnLike; bx=cBtnLike; by=dBtnLike;
            aBtnLike=KKLeft(ax, bx-ax); bBtnLike=KKTops(ay, by-ay);
            cBtnLike=(int)(aBtnLike+(bx-ax)*KK); dBtnLike=(int)(bBtnLike+(by-ay)*KK);
            
            // These loops run from 1 to 4, so index 0 is never touched and each array needs at
            // least 5 elements.
            for (int i=1; i<5; i++){
                ax=Ta[i]; ay=Tb[i]; bx=Tc[i]; by=Td[i];
                Ta[i]=KKLeft(ax, bx-ax); Tb[i]=KKTops(ay, by-ay);
                Tc[i]=(int)(Ta[i]+(bx-ax)*KK); Td[i]=(int)(Tb[i]+(by-ay)*KK); 
            }   
           
            ax=Za; ay=Zb; bx=Zc; by=Zd;
            Za=KKLeft(ax, bx-ax); Zb=KKTops(ay, by-ay);
            Zc=(int)(Za+(bx-ax)*KK); Zd=(int)(Zb+(by-ay)*KK);
            
            for (int i=1; i<5; i++)
            {
                // The bottom is taken from the top plus HCard, not from Kd, so the old Kd value is
                // never read. Kd is then rewritten as the new top plus HCard.
                ax=Ka[i]; ay=Kb[i]; bx=Kc[i]; by=Kb[i]+HCard;
                Ka[i]=KKLeft(ax, bx-ax); Kb[i]=KKTops(ay, by-ay);
                Kc[i]=(int) (Ka[i]+(bx-ax)*KK); Kd[i]=Kb[i]+HCard;
            }    
            
            for (int i=1; i<5; i++)
            {
                ax=Sa[i]; ay=Sb[i]; bx=Sc[i]; by=Sd[i];
                Sa[i]=KKLeft(ax, bx-ax); Sb[i]=KKTops(ay, by-ay);
                Sc[i]=(int) (Sa[i]+(bx-ax)*KK); Sd[i]=(int) (Sb[i]+(by-ay)*KK);
            }    
            
            // Кнопка 7, кнопка 8 ставится сразу под ней
            ax=xBtn7; ay=yBtn7; bx=xBtn7+KnopL; by=yBtn7+KnopH;
            // bx and by are built from the old KnopL and KnopH before those two are overwritten
            // with the scaled width and height. Button 8 reuses the same KnopL and KnopH and
            // starts one pixel below button 7.
            xBtn7=KKLeft(ax, bx-ax); yBtn7=KKTops(ay, by-ay);
            KnopL=(int) (xBtn7+(bx-ax)*KK)-xBtn7;  KnopH=(int) (yBtn7+(by-ay)*KK)-yBtn7;  
            xBtn8=xBtn7;  yBtn8=yBtn7+KnopH+1;  
                
            // A left edge of zero leaves the whole rectangle unchanged, so a rectangle placed
            // exactly at x = 0 would not be rescaled. The same holds for Ya and Ha below.
            if (Xa!=0)
            {
                ax=Xa; ay=Xb; bx=Xc; by=Xd;
                Xa=KKLeft(ax, bx-ax); Xb=KKTops(ay, by-ay);
                Xc=(int) (Xa+KK*(bx-ax)); Xd=(int) (Xb+KK*(by-ay));
            }
                        
            if (Ya!=0)
            {
                ax=Ya; ay=Yb; bx=Yc; by=Yd;
                Ya=KKLeft(ax, bx-ax); Yb=KKTops(ay, by-ay);
                Yc=(int) (Ya+KK*(bx-ax)); Yd=(int) (Yb+KK*(by-ay));                
            }
            
            for (int i=1; i<5; i++)
            {
                // Only the left and top are kept here; the size comes from WCard and HCard.
                ax=ihod[i]; ay=jhod[i]; bx=ihod[i]+WCard; by=jhod[i]+HCard;
                ihod[i]=KKLeft(ax, bx-ax); jhod[i]=KKTops(ay, by-ay);
            }
            
            // Кнопка контра
            ax=aKontra; ay=bKontra; bx=cKontra; by=dKontra;
            aKontra=KKLeft(ax, bx-ax); bKontra=KKTops(ay, by-ay);
            cKontra=(int) (aKontra+(bx-ax)*KK); dKontra=(int) (bKontra+(by-ay)*KK);
            
            // Кнопка пас
            ax=aPass; ay=bPass; bx=cPass; by=dPass;
            aPass=KKLeft(ax, bx-ax); bPass=KKTops(ay, by-ay);
            cPass=(int) (aPass+(bx-ax)*KK); dPass=(int) (bPass+(by-ay)*KK);

            ax=aTorgTb; ay=bTorgTb; bx=cTorgTb; by=dTorgTb;
            aTorgTb=KKLeft(ax, bx-ax); bTorgTb=KKTops(ay, by-ay);
            cTorgTb=(int) (aTorgTb+(bx-ax)*KK); dTorgTb=(int) (bTorgTb+(by-ay)*KK);                                                       
            
            // Кнопки торгового столба: 5 столбцов по горизонтали, 7 строк по вертикали
            for (int i=1; i<=5; i++)
            {
                // Columns share their left and right edges and rows share their top and bottom, so
                // x and y are recalculated in separate loops. Indices start at 1, so aTorgSt and
                // cTorgSt need at least 6 elements, and bTorgSt and dTorgSt at least 8.
                ax=aTorgSt[i]; bx=cTorgSt[i];
                aTorgSt[i]=KKLeft(ax, bx-ax);
                cTorgSt[i]=(int) (aTorgSt[i]+(bx-ax)*KK);
            }
            for (int i=1; i<=7; i++)
            {
               ay=bTorgSt[i];  by=dTorgSt[i];
               bTorgSt[i]=KKTops(ay, by-ay);
               dTorgSt[i]=(int) (bTorgSt[i]+(by-ay)*KK);
            }
            
            if (Ha!=0){
                ax=Ha; ay=Hb; bx=Hc; by=Hd;
                Ha=KKLeft(ax, bx-ax); Hb=KKTops(ay, by-ay);
                Hc=(int) (Ha+(bx-ax)*KK); Hd=(int) (Hb+(by-ay)*KK);
            };
           
            // координаты "часиков"
            for (int i=1; i<=4; i++)
            {
                ax=aClock[i]; ay=bClock[i]; bx=cClock[i]; by=dClock[i];
                aClock[i]=KKLeft(ax, bx-ax); bClock[i]=KKTops(ay, by-ay);
                cClock[i]=(int) (aClock[i]+(bx-ax)*KK); dClock[i]=(int) (bClock[i]+(by-ay)*KK);
            }
            
            ax=aPopupMenu1; ay=bPopupMenu1; bx=cPopupMenu1; by=dPopupMenu1;
            aPopupMenu1=KKLeft(ax, bx-ax); bPopupMenu1=KKTops(ay, by-ay);
            cPopupMenu1=(int) (aPopupMenu1+(bx-ax)*KK); dPopupMenu1=(int) (bPopupMenu1+(by-ay)*KK);
            
            ax=aPopupMenu2; ay=bPopupMenu2; bx=cPopupMenu2; by=dPopupMenu2;
            aPopupMenu2=KKLeft(ax, bx-ax); bPopupMenu2=KKTops(ay, by-ay);
            cPopupMenu2=(int) (aPopupMenu2+(bx-ax)*KK); dPopupMenu2=(int) (bPopupMenu2+(by-ay)*KK);
            
            ax=aPopupClose1; ay=bPopupClose1; bx=cPopupClose1; by=dPopupClose1;
            aPopupClose1=KKLeft(ax, bx-ax); bPopupClose1=KKTops(ay, by-ay);
            cPopupClose1=(int) (aPopupClose1+(bx-ax)*KK); dPopupClose1=(int) (bPopupClose1+(by-ay)*KK);
            
            ax=aPopupClose2; ay=bPopupClose2; bx=cPopupClose2; by=dPopupClose2;
            aPopupClose2=KKLeft(ax, bx-ax); bPopupClose2=KKTops(ay, by-ay);
            cPopupClose2=(int) (aPopupClose2+(bx-ax)*KK); dPopupClose2=(int) (bPopupClose2+(by-ay)*KK);
            
            // Полоса у нижнего края экрана во всю ширину
            aBtnAc=P(10); bBtnAc=Hi-P(10)-P(40); cBtnAc=Wi-P(10); dBtnAc=bBtnAc+P(40);
                                    
            ax=aBtnPr; ay=bBtnPr; bx=cBtnPr; by=dBtnPr;
            aBtnPr=KKLeft(ax, bx-ax); bBtnPr=KKTops(ay, by-ay);
            cBtnPr=(int) (aBtnPr+(bx-ax)*KK); dBtnPr=(int) (bBtnPr+(by-ay)*KK);
            
            // BtnNe зеркальна BtnPr относительно центра экрана
            aBtnNe=Wi-cBtnPr; bBtnNe=bBtnPr; cBtnNe=Wi-aBtnPr; dBtnNe=dBtnPr;
            
            // These two boxes are centred on Wi/2 with a half-width of P(150). Their tops are
            // measured from the screen top through P, not through KKTops.
            aAcDiDs1=Wi/2-P(150); bAcDiDs1=P(250);
                        
            cAcDiDs1=Wi/2+P(150); dAcDiDs1=P(290);
                        
            aAcDiDs2=Wi/2-P(150); bAcDiDs2=P(300);
            
            cAcDiDs2=Wi/2+P(150); dAcDiDs2=P(340);
        }                       
        
    }
}
