package com.cydenex.ocen.util;

import isf.servlets.BusinessRuleException;

/**
 * Thrown when a dynamic query exceeds its time limit. All constructors pass straight to
 * BusinessRuleException, adding only the type and default text.
 */
public class CenDynamicQueryTimeOutException extends BusinessRuleException
{
    /**
     * Holds the default message text, not a numeric code. The no-argument constructor pairs it
     * with -100.
     */
    private static final String _ERROR_CODE = "Maximum time assigned to this operation was exceeded.";

    /**
     *  Constructor of class
     *  This constructor initializes the Exception with the default
     *  error description and the error code -100.
     */
    public CenDynamicQueryTimeOutException()
    {
        super(_ERROR_CODE, -100L);
    }

    /**
    *  Constructor of class
    *  This constructor initializes the Exception with the parameters
    *  given.
    *  @param plngCode                   long    Error Code identifying execution Exception
    *  @param pstrErrorDescription        String  Error Description of execution Exception
    *  @param pstrExtendedErrorDesc       String  Extended Error Description of execution Exception
    */
    public CenDynamicQueryTimeOutException
    (
        long   plngCode,
        String pstrErrorDescription,
        String pstrExtendedErrorDesc
    )
    {
        // Here the code comes first; the two-argument form takes the description first.
        super(plngCode, pstrErrorDescription, pstrExtendedErrorDesc );
    }

    /**
     *  Constructor of class
     *  This Constructor initializes the Business Rule Exception with the
     *  specified Error Description and Error Code.
     *  @param strErrorDescription      String   Error description and extended details provided by client context
     *  @param lngErrorCodeIn           long     Error code
     */
    public CenDynamicQueryTimeOutException(String strErrorDescription,long lngErrorCodeIn)
    {
        super(strErrorDescription, lngErrorCodeIn);
    }
}
