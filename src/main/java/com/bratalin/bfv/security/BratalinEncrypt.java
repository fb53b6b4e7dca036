/*
 * Checks a verification code by running the content through a byte-wise XOR stream cipher and
 * comparing the lowercase hex of the result with the given secret. Encrypt XORs each character
 * with the running key shifted right by 8, then folds the output byte back into the key. Decrypt2
 * parses hex and Decrypt replays the same key schedule starting from the same constants.
 */
package com.bratalin.bfv.security;

public final class BratalinEncrypt {

	private BratalinEncrypt() {
	}

	public static boolean CheckVerifyCode(String content, String secret) {

		// The comparison is exact and case-sensitive, so an uppercase hex secret never matches.
		if (EncryptStr2(content).equals(secret)) {
			return true;
		} else {
			return false;
		}
	}

	// 函数名：Encrypt
	// 功能描述：加密字符串
	// 参数：encryptString：需要加密字符串
	// 返回：加密后的字节型数据
	private static byte[] Encrypt(String encryptString) {
		long Key = 26493;// 密钥
		long C1 = 21469;// 常数1
		long C2 = 12347;// 常数2
		byte[] bt = new byte[encryptString.length()];
		try {
			for (int i = 0; i < encryptString.length(); i++) {
				// The byte cast keeps only the low 8 bits, so characters above 255 lose their high
				// bits.
				bt[i] = (byte) (encryptString.charAt(i) ^ (Key >> 8));
				if (bt[i] < 0) {
					// Adding 256 turns a negative byte into its unsigned value, e.g. -1 becomes
					// 255, matching Decrypt's feedback.
					Key = (bt[i] + 256 + Key) * C1 + C2;
				} else {
					Key = (bt[i] + Key) * C1 + C2;
				}
				// Subtracts 2^32 until the key is at most 2^32; exactly 2^32 is left unchanged.
				if (Key > Math.pow(2, 32)) {
					while (Key > Math.pow(2, 32)) {
						Key -= (long) Math.pow(2, 32);
					}
				}
			}
			return bt;
		} catch (Exception ex) {
			return bt;
		}
	}

	// 函数名：Decrypt
	// 功能描述：解密字节型数据
	// 参数：InputBt：需要解密数据
	// 返回：解密后的字符串
	private static String Decrypt(byte[] InputBt) {
		long Key = 26493;// 密钥
		long C1 = 21469;// 常数1
		long C2 = 12347;// 常数2
		String OutRst = "";
		byte[] bt = new byte[InputBt.length];
		try {
			for (int i = 0; i < InputBt.length; i++) {
				if (InputBt[i] < 0) {
					// The key advances on the cipher byte, mirroring Encrypt's feedback of its
					// output.
					bt[i] = (byte) ((InputBt[i] + 256) ^ (Key >> 8));
					Key = (InputBt[i] + 256 + Key) * C1 + C2;
				} else {
					bt[i] = (byte) (InputBt[i] ^ (Key >> 8));
					Key = (InputBt[i] + Key) * C1 + C2;
				}
				if (Key > Math.pow(2, 32)) {
					while (Key > Math.pow(2, 32)) {
						Key -= (long) Math.pow(2, 32);
					}
				}
			}
			OutRst = "";
			OutRst = new String(bt, "ASCII");
			OutRst = OutRst.trim();
			return OutRst;
		} catch (Exception ex) {
			return OutRst;
		}
	}

	// 函数名：EncryptStr2
	// 功能描述：加密字符串
	// 参数：encryptString：需要加密字符串
	// 返回：加密并格式化后的字符串
	private static String EncryptStr2(String encryptString) {
		StringBuilder stringBuilder = new StringBuilder("");
		byte[] b = Encrypt(encryptString);
		int v;
		String hv;
		for (int i = 0; i < b.length; i++) {
			v = (b[i]) & 0xFF;
			hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				// Pads single-digit hex, so 0x0A is emitted as "0a".
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);

		}
		return stringBuilder.toString();
	}

	// 函数名：Decrypt2
	// 功能描述：解密16进制数据
	// 参数：src：需要解密的16进制字符串
	// 返回：解密后的字符串
	private static String Decrypt2(String src) {
		if (src == null || src.equals("")) {
			return null;
		}
		src = src.toUpperCase();
		// An odd-length input drops its last character.
		int length = src.length() / 2;
		char[] hexChars = src.toCharArray();
		byte[] d = new byte[length];
		int pos;
		for (int i = 0; i < length; i++) {
			pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return Decrypt(d);
	}

	private static byte charToByte(char c) {
		// A non-hex character yields -1 rather than an error.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

}
