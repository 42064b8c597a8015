package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Description of the distribution object
 */
public interface ICenOpeInsertAccAislamResult 
    extends Result, IValidable {
        
    /**
     * Adds a "set" object to the distribution
     * @param set <code>long</code> The "set" object of the distribution.  
     * @throws isf.servlets.InvalidResult In case that the connected object has not informed its ready state.
     */
    public void addSet (long set) throws InvalidResult;
    /**
     * Removes a "set" object from the distribution
     * @param n <code>int</code> Index of the removed "set".  
     * @throws isf.servlets.InvalidResult In case that the connected object has not informed its ready state.
     */
    public void removeSet (int n) throws InvalidResult;

    /**
     * Accesses the "optimistLock" object of the distribution
     * @param optimistLock <code>long</code> The "optimistLock" object of the distribution.  
     * @throws isf.servlets.InvalidResult In case that the connected object has not informed its ready state.
     */
    public void setOptimistLock (long optimistLock) throws InvalidResult;

    /**
     * Structure for access to "set" object of the distribution. 
    */
    public static class __CenOpeInsertAccAislam__
    extends isf.servlets.ExchangeStructure3 {

        private int nInitialSimpleDefinition;
        /**
         * This field is held per instance, so each request keeps its own Session. Calling
         * writeSession replaces it for that instance only.
         */
        Session SESSION = new  Session() {
                                        protected Session initialValue() {return(new Session());}
                                    };

        protected __CenOpeInsertAccAislam__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // Here the flags go to the superclass in the order this constructor receives them.
            super (strName, bRepeatable, bMandatory);

            // Offsets are 0 for "set" and 1 for optimist_lock. Both use the two-argument
            // constructor, without the third flag the Long definitions in the other classes pass.
            ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Long ("set", ""),
                                                                        new ExchangeVariable_Long ("optimist_lock", "")};
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

        }

        public __CenOpeInsertAccAislam__ () {

            this ("CenOpeInsertAccAislam", false, false);
            writeArranger (new StructureArrangerNudeImpl2 (this));

        }

        void writeSession(Session s) {SESSION=s;}
        Session readSession() {return(SESSION);}

        //-----------------------------------------------------------------------------
        //
        //            methods for the group of elements "set"
        //
        //-----------------------------------------------------------------------------

        public void addSet (long mySet)
        throws InvalidResult {
            // This appends rather than overwrites, so each call adds another "set" value.
            appendFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long (mySet));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);

        }

        //---------------------------------------------------------------------

        public void removeSet (int n)
        throws InvalidResult{
            // Removes the value at index n from the "set" definition only. optimist_lock at offset
            // 1 is left untouched.
            removeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], n);
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        //-----------------------------------------------------------------------------

        public void setOptimistLock (long myOptimistLock)
        throws InvalidResult {
            // This writes a single value at offset 1, where addSet appends to offset 0.
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1], new java.lang.Long (myOptimistLock));
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);

        }

    }
}
