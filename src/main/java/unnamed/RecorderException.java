/*
 * Checked exception the recording thread throws when the microphone yields no data.
 */
package unnamed;

public class RecorderException extends Exception{

	public RecorderException(String ex){
		super(ex);
	}
}
