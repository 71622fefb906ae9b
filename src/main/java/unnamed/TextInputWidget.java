/*
 * Wraps one InputField in a Container so a single editable text value can be shown under a title
 * and read back or replaced.
 */
package unnamed;

import multime.MultiME;

public final class TextInputWidget extends Container
{
	private InputField textBox;

	static
	{
		MultiME.classLoaded("ek");
	}

	public TextInputWidget(String title, String value, int maxLen, int flags)
	{
		// The field is built with no field spec.
		this(title, value, maxLen, flags, null);
	}

	private TextInputWidget(String title, String value, int maxLen, int flags, FieldSpec fieldSpec)
	{
		super(title, null, true);
		this.textBox = new InputField(null, value, maxLen, flags, null);

		if (title != null)
		{
			// The title goes both to the Container and onto the inner field, which is created
			// without one.
			this.textBox.setLabel(title);
		}

		this.append(this.textBox);
	}

	public final String getText() {
		return this.textBox.getString();
	}

	public final void setText(String text)
	{
		this.textBox.setString(text);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ek");
	}
	
	public static void staticSuperCleaningRoutine(){
	
	}
}
