package f.a.a.r;

import com.badlogic.gdx.audio.Music;

/** Stand-in for the shrunk libGDX Music, handing on to the real one. */
public class a {
    final Music music;

    public a(Music music) {
        this.music = music;
    }

    /** play() */
    public void f() {
        music.play();
    }

    public void pause() {
        music.pause();
    }

    public boolean isPlaying() {
        return music.isPlaying();
    }

    public void setVolume(float volume) {
        music.setVolume(volume);
    }

    /** setLooping(looping) */
    public void i(boolean looping) {
        music.setLooping(looping);
    }
}
