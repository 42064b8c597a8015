/*
 * Serves a ResourceBundle from a Properties object that each subclass supplies through
 * getContents, with lookups answered by handleGetObject and unresolved keys left to the parent.
 * getKeys merges this bundle's keys with the parent's, leaving out parent keys that the own
 * contents redefine. toStringKeys turns those keys into aligned "key = value" lines, and store
 * writes them to a stream behind comment lines or hands the Properties to its own store.
 * areKeysRedefined reports which own keys the parent chain also resolves.
 */
package com.cydenex.ocen.util.genbundle;

import com.cydenex.ocen.util.String_helper;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class ContainerResourceBundle extends ResourceBundle {
	/*
	 * STATIC VARIABLES
	 */
	private final static MessageFormat _TO_STRING_FMT=new MessageFormat("{0}[parent={1}]");
	private final static MessageFormat _COMMENT_LINE_FMT=new MessageFormat("# {0}");
	private final static MessageFormat _KEY_VALUE_FMT=new MessageFormat("{0} = {1}");
	/*
	 * CONSTRUCTORS
	 */
	protected ContainerResourceBundle(){}
	/*
	 * PUBLIC METHODS
	 */

	public String toString() {
		Object[] ARGS={getClass().getName(),parent};
		String result=_TO_STRING_FMT.format(ARGS);
		return result;
	}//toString

	/**
	 * Returns contents as String in a pleasing way.
	 * @return
	 */
	public abstract String toStringDecorated();

    public final String getString(String key,Object[] arguments) throws MissingResourceException {
		// Throws MissingResourceException when neither this bundle nor any parent has the key; the
		// arguments then fill the pattern's {0}, {1} placeholders.
		String DESCRIPTION=super.getString(key);
		String RESULT=MessageFormat.format(DESCRIPTION,arguments);
		return RESULT;
	}//getString

	public final Enumeration getKeys() {
		Enumeration result=null;

		if(parent != null) {
			// my keys
			final Enumeration MY_KEYS=getContents().keys();
			// parent keys
			final Enumeration PARENT_KEYS=parent.getKeys();

			// Yields all own keys first, then the parent keys that the own contents do not hold;
			// _temp keeps the key fetched ahead of the caller.
			result=new Enumeration() {
				/**
				 * Returns 'true' if there are more elements, else 'false'
				 */
				public boolean hasMoreElements() {
					// The first call fills the look-ahead by calling nextElement and dropping its
					// return value, so later calls find a key already waiting.
					if(_temp == null) {
						nextElement();
					}//if

					boolean RESULT=(_temp != null);
					return RESULT;
				}//hasMoreElements

				/**
				 * Returns next element
				 * @return
				 */
				public Object nextElement() {
					// Hands back the key fetched on the previous call and then fetches the next
					// one. With own keys {a} and parent keys {a,b}, the loop skips the parent's a,
					// so the sequence is a, then b.
					Object returnVal=_temp;

					if(MY_KEYS.hasMoreElements()) {
						_temp=MY_KEYS.nextElement();
					}
					else {
						_temp=null;
						while((_temp == null) && (PARENT_KEYS.hasMoreElements())) {
							_temp=PARENT_KEYS.nextElement();

							if(getContents().containsKey(_temp)) {
								_temp=null;
							}//if
						}//while
					}//else

					return returnVal;
				}//nextElement

				Object _temp=null;
            };
        }
        else {
			result=getContents().keys();
        }//else

        return result;
	}//getKeys

	public final void store(
		OutputStream outStream,
		String header,
		boolean sorted
	)
		throws IOException {
		if(outStream != null) {
			final String END=Consts._LINE_SEPARATOR;
			Object[] lineArgs=new Object[1];
			String s=null;

			if(sorted) {
				if(header != null) {
					lineArgs[0]=header;
					s=_COMMENT_LINE_FMT.format(lineArgs);
					outStream.write((s + END).getBytes());
				} // if

				if(outStream != null) {
					// The second comment line joins the header with the current date, followed by
					// a blank line before the entries.
					lineArgs[0]=header + new Date().toString();
					s=_COMMENT_LINE_FMT.format(lineArgs);
					outStream.write((s + END + END).getBytes());
					// Sorted, not indexed, and own keys only, so parent entries are not written.
					String output=toStringKeys(true,false,false);
					outStream.write(output.getBytes());
				}//if
			}
			else {
				// Unsorted output relies entirely on Properties.store, which writes its own header
				// comment and escaping.
				getContents().store(outStream,header);
			}//else
		}//if
	}//store

	/**
	 * Returns bundle contents.
	 * @return
	 */
	protected abstract Properties getContents();

	protected final Object handleGetObject(String key) {
		Properties contents=getContents();
		Object obj=null;
		
		if(contents != null) {
			// getProperty returns null for missing or non-String values; ResourceBundle then
			// continues the search in the parent.
			obj=contents.getProperty(key);
		}//if
		
		return obj;
	}//handleGetObject

	/**
	 * Returns bundle keys as String.
	 * 
	 * @param sorted
	 * @param indexed
	 * @param includeParentKeys
	 * @return
	 */
	protected final String toStringKeys(
		boolean sorted,
		boolean indexed,
		boolean includeParentKeys
	) {
		String result=null;

		// obtain requested keys
		Enumeration KEYS=getKeys(includeParentKeys);

		if(KEYS != null) {
			final int C_INI=100;
			int maxLength=0;

			// fill list
			List ELEMENTS=new Vector(C_INI);

			while(KEYS.hasMoreElements()) {
				// The cast assumes every key is a String.
				String KEY=(String) KEYS.nextElement();
				final int LENGTH=KEY.length();

				// add to list
				ELEMENTS.add(KEY);

				// update max length, if required
				if(LENGTH > maxLength) {
					maxLength=LENGTH;
				}//if
			}//while

			Object[] theKeys=ELEMENTS.toArray();

			if(sorted) {
				Arrays.sort(theKeys);
			}//if

			final int SIZE=theKeys.length;
			final String EMPTY="";

			if(SIZE > 0) {
				final String END=Consts._LINE_SEPARATOR;
				StringBuffer buffer=new StringBuffer(C_INI);
				Object[] lineArgs=new Object[2];

				for(int i=0;i < SIZE;i++) {
					String KEY=(String) theKeys[i];
					// getString resolves through the parent chain, so parent keys get their parent
					// values.
					String DESCRIPTION=getString(KEY);
					// Pads each key to the longest key's length so the '=' signs line up. With a
					// maxLength of 6, key "ab" gets a count of 4.
					int BLANK_COUNTER=(maxLength - ((KEY != null) ? KEY.length() : 0));
					lineArgs[0]=String_helper.appendBlanks(KEY,BLANK_COUNTER);
					lineArgs[1]=DESCRIPTION;
					// A separator goes before every line except the first, so the text has no
					// trailing line break.
					String LINE=((i > 0) ? END : EMPTY) + _KEY_VALUE_FMT.format(lineArgs);

					if(indexed) {
						// Index and line are joined with no gap, giving e.g. "0a = x".
						buffer.append(i + LINE);
					}
					else {
						buffer.append(LINE);
					}//else
				}//for

				result=buffer.toString();
			}
			else {
				result=EMPTY;
			}//else
		}//if

		return result;
	}//toStringKeys

	/*
	 * PRIVATE METHODS
	 */
	final Object[] areKeysRedefined() {
		Object[] result=null;
		Properties CONTENTS=getContents();
		ResourceBundle PARENT=parent;
		// With no parent or empty contents the result stays null, and it is also null when no key
		// is redefined.
		boolean CHECK_HAS_SENSE=(PARENT != null) && (CONTENTS != null) && (CONTENTS.size() > 0);

		if(CHECK_HAS_SENSE) {
			// 1. Obtain bundle's keys
			Enumeration KEYS=CONTENTS.keys();

			if(KEYS != null) {
				int SIZE=CONTENTS.size();
				List redefinedKeys=new ArrayList(SIZE);
				String KEY=null;

				while(KEYS.hasMoreElements()) {
					Object OBJ=KEYS.nextElement();

					if(OBJ != null) {
						try {
							KEY=OBJ.toString();
							// A lookup that succeeds means the parent chain also defines the key;
							// MissingResourceException means it does not, and that key is skipped.
							PARENT.getString(KEY);
							redefinedKeys.add(KEY);
						}
						catch(MissingResourceException e) {}
					}//if
				}//while

				if(redefinedKeys.size() > 0) {
					result=redefinedKeys.toArray();
				}//if
			}//if
		}///if

	    return result;
	}//areKeysRedefined

	   final ResourceBundle getParent() {
		   return parent;
	   }//getParent

	   /**
	    * When includeParentKeys is false, only the keys in this bundle's own contents are
	    * returned.
	    */
	   private final Enumeration getKeys(boolean includeParentKeys) {
		   Enumeration result=null;

		   if(includeParentKeys) {
			   result=getKeys();
		   }
		   else {
			   result=getContents().keys();
		   }//else

		   return result;
	   }//getKeys
}
