import com.bratalin.bfv.security.BratalinEncrypt;

// Usage: java -cp target/classes examples/CheckCode.java <content> <code>
public class CheckCode {

	public static void main(String[] args) {
		System.out.println(BratalinEncrypt.CheckVerifyCode(args[0], args[1]));
	}
}
