package com.cydenex.ocen.util;

/**
  *
  * Makes subclasses to be customized to hold an object to an exception
  *
*/
public class CenBusinessRuleExceptionWithData extends CenBusinessRuleException
{
    /**
     * The data contained in exception message
     */
    private Object data = null;
    
    /**
     * Constructor for the base class.
     */
    public CenBusinessRuleExceptionWithData() 
    {
        super();
    }

    /**
     * Constructor for the base class.
     */
    public CenBusinessRuleExceptionWithData(int eventAction , String code, String message, boolean bLog)
    {
        super(eventAction, code, message, bLog);
    }
    
    /**
     * Constructor for the base class.
     */
    public CenBusinessRuleExceptionWithData(int eventAction , String code, String message, String detailedDescription)
    {
        super(eventAction, code, message, detailedDescription);
    }
    
    /**
     * Constructor for the base class.
     */
    public CenBusinessRuleExceptionWithData(int eventAction , String code, String message)
    {
        super(eventAction, code, message);
    }

    /**
     * Get data from the exception message
     * @return Object The data in the exception message
     */
    public Object getData()
    {
        // Returns null when setData was never called, since no constructor takes data; callers
        // cast the result to the type they stored.
        return data;
    }
    
    /**
     * Set data to the exception message
     * @param data Object The data in the exception message
     */
    public void setData(Object data)
    {
        // Stores the reference as given; later changes to that object show through getData.
        this.data = data;
    }
}
