package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Description of the distribution object
 */
public interface ICenOpeIninInteRequest 
    extends Request, IValidable {
        
    /**
     * Accesses the "id_inin" object of the distribution
     * @return <code>long</code> The "id_inin" object of the distribution.  
     * @throws isf.servlets.InvalidRequest In case that the connected object has not informed its ready state.
     */
    public long getIdInin () throws InvalidRequest;
    /**
     * Accesses the "optimistLock" object of the distribution
     * @return <code>long</code> The "optimistLock" object of the distribution.  
     * @throws isf.servlets.InvalidRequest In case that the connected object has not informed its ready state.
     */
    public long getOptimistLock () throws InvalidRequest;
    
    /**
     * Accesses the "inte" object of the distribution
     * @return <code>boolean</code> The "inte" object of the distribution.  
     * @throws isf.servlets.InvalidRequest In case that the connected object has not informed its ready state.
     */
    public boolean getInte () throws InvalidRequest;
    
    /**
     * Structure for access to "" object of the distribution. 
    */
    public static class __CenOpeIninInte__
    extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;
        protected __CenOpeIninInte__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // The flags reach the superclass as mandatory, then repeatable, the reverse of this
            // constructor's parameters.
            super (strName, bMandatory, bRepeatable);

            // Offsets are 0 id_inin, 1 optimist_lock, 2 inte. The getters hardcode these offsets,
            // so reordering the entries breaks them.
            ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Long("id_inin", "", true),
                                                                        new ExchangeVariable_Long("optimist_lock", "", true), 
                                                                        new ExchangeVariable_Boolean("inte", "", true)};
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

        }

        public __CenOpeIninInte__ () {

            this ("CenOpeIninInte", false, false);
            writeArranger (new StructureArrangerNudeImpl (this));

        }

        
        public long getIdInin ()
        throws InvalidRequest {
            // All three getters unbox their value, so any null stored value throws
            // NullPointerException.
            return (((Long)readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue ());
        }

        public long getOptimistLock ()
        throws InvalidRequest {
            return (((Long)readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue ());
        }

        public boolean getInte ()
        throws InvalidRequest {
            return (((Boolean)readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], true)).booleanValue ());
        }

    }
}
