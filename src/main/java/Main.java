/**
 * Sings args[0] at the degree given in args[1], or else plays its scale.
 */
public class Main {
    public static void main(String[] args) {
        TTSManager tts = new TTSManager();
        if (args.length > 1)
            tts.sing(Integer.parseInt(args[1]), args[0]);
        else
            tts.playScale(args[0]);
    }
}
