// Stand-in for the BASIC-for-Android text-to-speech library (outside code no registry serves),
// over Android's TextToSpeech. Package spelled as the program spells it.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;

public class TTS {
	private TextToSpeech tts;

	public void Initialize(BA ba, String eventName) {
		tts = new TextToSpeech(ba.context, null);
	}

	public void Release() {
		tts.shutdown();
		tts = null;
	}

	public boolean IsInitialized() {
		return tts != null;
	}

	public void setPitch(float pitch) {
		tts.setPitch(pitch);
	}

	public void Speak(String text, boolean clearQueue) {
		tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
	}
}
