/*
 * Checks that CheckVerifyCode accepts each content's matching code and rejects an altered or empty
 * one.
 */
package com.bratalin.bfv.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BratalinEncryptTest {

	@Test
	public void acceptsOnlyTheVerifyCodeOfTheContent() {
		assertTrue(BratalinEncrypt.CheckVerifyCode("hello", "0f9d53b64f"));
		assertTrue(BratalinEncrypt.CheckVerifyCode("1234567890", "567929274e1b3b84648f"));
		// Only the last character differs from the code accepted above.
		assertFalse(BratalinEncrypt.CheckVerifyCode("hello", "0f9d53b64e"));
		assertFalse(BratalinEncrypt.CheckVerifyCode("hello", ""));
	}
}
