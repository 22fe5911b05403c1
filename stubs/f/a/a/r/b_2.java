package f.a.a.r;

import com.badlogic.gdx.audio.Sound;

/** Stand-in for the shrunk libGDX Sound, handing on to the real one. */
public class b_2 {
    final Sound sound;

    public b_2(Sound sound) {
        this.sound = sound;
    }

    /** play() */
    public long f() {
        return sound.play();
    }

    public void pause() {
        sound.pause();
    }
}
