package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Description of the distribution object
 */
public interface ICenOpeIngeUpdateChangeStateResult 
    extends Result, IValidable {
        
    /**
     * Accesses the "" object of the distribution
     * @param changeState <code>String</code> The "" object of the distribution.  
     * @throws isf.servlets.InvalidResult In case that the connected object has not informed its ready state.
     */
    public void set (String changeState) throws InvalidResult;
    
    
    /**
     * Structure for access to "" object of the distribution. 
    */
    public static class __CenOpeIngeUpdateChangeState__
    extends isf.servlets.ExchangeStructure3 {

        /**
         * This field is held per instance, so each request keeps its own Session. Calling
         * writeSession replaces it for that instance only.
         */
        Session SESSION = new  Session() {
                                        // The override returns a plain new Session, not an
                                        // instance of this anonymous subclass.
                                        protected Session initialValue() {return(new Session());}
                                    };


        protected __CenOpeIngeUpdateChangeState__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // Here the flags go to the superclass in the order this constructor receives them.
            super (strName, bRepeatable, bMandatory);

            this.innerField = new ExchangeVariable_String("CenOpeIngeUpdateChangeState", "");

        }

        public __CenOpeIngeUpdateChangeState__ () {

            this ("CenOpeIngeUpdateChangeState", false, false);
            writeArranger (new StructureArrangerNudeImpl2 (this));

        }

        void writeSession(Session s) {SESSION=s;}
        Session readSession() {return(SESSION);}
        
        public void set (String myCenOpeIngeUpdateChangeState)
        throws InvalidResult {
            // The value is written straight to innerField, and no updateSimpleStructure call
            // follows.
            writeFieldValueObj (innerField, myCenOpeIngeUpdateChangeState);

        }
}
}
