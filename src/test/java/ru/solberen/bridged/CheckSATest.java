/*
 * Calls MainActivity.CheckSA directly on a started activity, passing the field kind Kak as the
 * second argument. It pins the accepted lengths and characters for each field. n() builds a run of
 * one character, used to probe each length limit at its edge and one past it.
 */
package ru.solberen.bridged;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CheckSA, the account form's field rule: 1 refused, 2 accepted with Russian letters, 3 accepted
 * Latin. Kak 1 nick, 2 city, 3 password, 4 e-mail, 5 country.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSATest {
	static String n(char c, int k) {
		// new char[k] is k NUL characters, each replaced by c; k 0 gives an empty string.
		return new String(new char[k]).replace('\0', c);
	}

	@Test
	public void checkSAResultsForNickCityPasswordEmailAndCountry() {
		MainActivity a = Drive.start(null).act;
		// nick: Latin only, 2..16 characters
		assertEquals(3, a.CheckSA("Player_1", 1));
		assertEquals(3, a.CheckSA(n('a', 16), 1));
		assertEquals(1, a.CheckSA(n('a', 17), 1));
		assertEquals(1, a.CheckSA("A", 1));
		// Length rules win for the empty string too: it is refused, not treated as blank-allowed.
		assertEquals(1, a.CheckSA("", 1));
		assertEquals(1, a.CheckSA("Игрок", 1));
		assertEquals(1, a.CheckSA("two words", 1)); // a space is no allowed character
		// city: Russian letters allowed (2), up to 30 characters
		assertEquals(3, a.CheckSA("St.Petersburg", 2));
		assertEquals(2, a.CheckSA("Москва", 2));
		// Latin and Russian letters mixed still give 2.
		assertEquals(2, a.CheckSA("Moscow-Москва", 2));
		assertEquals(1, a.CheckSA("Москва#", 2)); // an unknown character wins over Russian
		assertEquals(1, a.CheckSA(n('a', 31), 2));
		// password: Latin, 4..16 characters
		assertEquals(3, a.CheckSA("abcd", 3));
		assertEquals(1, a.CheckSA("abc", 3));
		assertEquals(3, a.CheckSA(n('7', 16), 3));
		assertEquals(1, a.CheckSA(n('7', 17), 3));
		assertEquals(1, a.CheckSA("пароль12", 3));
		// e-mail: Latin, an '@' with something before and after it, up to 40 characters
		assertEquals(3, a.CheckSA("a@b", 4));
		assertEquals(3, a.CheckSA("nick@mail.ru", 4));
		// The "@" needs at least one character on each side.
		assertEquals(1, a.CheckSA("ab@", 4));
		assertEquals(1, a.CheckSA("@ab", 4));
		assertEquals(1, a.CheckSA("nick.mail.ru", 4));
		assertEquals(1, a.CheckSA("ник@mail.ru", 4));
		// Thirty-five letters plus "@b.ru" make 40 characters, the limit; 36 letters make 41 and
		// are refused.
		assertEquals(3, a.CheckSA(n('a', 35) + "@b.ru", 4));
		assertEquals(1, a.CheckSA(n('a', 36) + "@b.ru", 4));
		// country: like the city, up to 30 characters
		assertEquals(3, a.CheckSA("Russia", 5));
		assertEquals(2, a.CheckSA("Россия", 5));
		assertEquals(1, a.CheckSA("R", 5));
		assertEquals(1, a.CheckSA(n('a', 31), 5));
	}
}
