/*
 * Speaks a word through FreeTTS's kevin16 voice at fixed pitches, either through eight rising
 * pitches or at one pitch picked by an index from 1 to 8. Each method gets, allocates and
 * deallocates its own voice, so calls share no voice state.
 */
import com.sun.speech.freetts.Voice;
import com.sun.speech.freetts.VoiceManager;

public class TTSManager {
    static {
        // FreeTTS finds kevin16 only through its registered voice directory.
        System.setProperty("freetts.voices", "com.sun.speech.freetts.en.us.cmu_us_kal.KevinVoiceDirectory");
    }

    /**
     * Speaks the word eight times, raising the pitch each time from 131 to 262; these are the same
     * values sing maps to indexes 1 through 8.
     */
    void playScale(String word) {
        VoiceManager vm = VoiceManager.getInstance();
        Voice voice = vm.getVoice("kevin16");
        voice.allocate();
        voice.setPitch(131);
        voice.speak(word);
        voice.setPitch(147);
        voice.speak(word);
        voice.setPitch(165);
        voice.speak(word);
        voice.setPitch(175);
        voice.speak(word);
        voice.setPitch(196);
        voice.speak(word);
        voice.setPitch(220);
        voice.speak(word);
        voice.setPitch(247);
        voice.speak(word);
        voice.setPitch(262);
        voice.speak(word);
        voice.deallocate();
    }

    /**
     * For example, index 5 sets pitch 196, which passes the check below, so the word is spoken
     * once, slowed.
     */
    public void sing(int index, String word) {
        VoiceManager vm = VoiceManager.getInstance();
        Voice voice = vm.getVoice("kevin16");
        voice.allocate();

        // Select pitch based on index of scale
        switch (index) {
            case 1:
                voice.setPitch(131);
                break;
            case 2:
                voice.setPitch(147);
                break;
            case 3:
                voice.setPitch(165);
                break;
            case 4:
                voice.setPitch(175);
                break;
            case 5:
                voice.setPitch(196);
                break;
            case 6:
                voice.setPitch(220);
                break;
            case 7:
                voice.setPitch(247);
                break;
            case 8:
                voice.setPitch(262);
                break;
            default:
                System.out.println("Couldn't generate note. Make sure the parameter is between 1 and 8.");
                voice.setPitch(0);
        }
        // The stretch lengthens the spoken word whatever pitch was chosen.
        voice.setDurationStretch(1.5f);
        // An out-of-range index sets the pitch to 0, so the word is not spoken.
        if(voice.getPitch() > 50f)
            voice.speak(word);
        // Runs even when nothing was spoken, releasing the voice allocated above.
        voice.deallocate();
    }
}
