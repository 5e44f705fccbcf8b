/*
 * Tests TTSManager by sending FreeTTS audio to WAV files in a temporary folder instead of a sound
 * card; speak runs each job against a fresh folder, and the tests then count and compare the files
 * written.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TTSManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // FreeTTS's own file player stands in for the sound card.
    @BeforeClass
    public static void useFilePlayer() {
        System.setProperty("com.sun.speech.freetts.voice.defaultAudioPlayer",
                "com.sun.speech.freetts.audio.MultiFileAudioPlayer");
    }

    // Runs the job with the player writing into a new folder, checks that no thread is left, and
    // returns that folder.
    private File speak(Runnable job) throws Exception {
        File dir = tmp.newFolder();
        // The file player names its output from this base, so the first file is freetts0.wav, as
        // the tests expect.
        System.setProperty("com.sun.speech.freetts.AudioPlayer.baseName", dir + "/freetts");
        int threads = Thread.activeCount();
        job.run();
        // The pause lets threads the job started finish, so a leftover thread fails the count
        // check.
        Thread.sleep(500);
        assertEquals(threads, Thread.activeCount());
        return dir;
    }

    @Test
    public void singWritesOneWavAtThePitchOfTheDegree() throws Exception {
        File low = speak(() -> new TTSManager().sing(1, "la"));
        File high = speak(() -> new TTSManager().sing(8, "la"));
        assertArrayEquals(new String[] {"freetts0.wav"}, low.list());
        assertArrayEquals(new String[] {"freetts0.wav"}, high.list());
        // Degrees 1 and 8 must give different audio, showing that the degree changes the pitch.
        assertFalse(Arrays.equals(Files.readAllBytes(new File(low, "freetts0.wav").toPath()),
                Files.readAllBytes(new File(high, "freetts0.wav").toPath())));
    }

    @Test
    public void singOutsideOneToEightWritesNoWav() throws Exception {
        // Degree 9 is above the top degree, so nothing may be written.
        assertEquals(0, speak(() -> new TTSManager().sing(9, "la")).list().length);
    }

    @Test
    public void playScaleWritesEightWavs() throws Exception {
        File dir = speak(() -> new TTSManager().playScale("la"));
        // One file for each note of the eight-note scale, numbered freetts0 to freetts7.
        assertEquals(8, dir.list().length);
        for (int i = 0; i < 8; i++)
            assertTrue(new File(dir, "freetts" + i + ".wav").isFile());
    }
}
