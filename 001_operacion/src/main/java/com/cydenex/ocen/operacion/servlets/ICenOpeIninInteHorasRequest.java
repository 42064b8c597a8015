package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Description of the distribution object
 */
public interface ICenOpeIninInteHorasRequest 
    extends Request, IValidable {
        
    /**
     * Counts the ";listaHoras" objects of the distribution
     * @return <code>int</code> The number of ";listaHoras" objects of the distribution.  
     * @throws isf.servlets.InvalidRequest In case that the connected object has not informed its ready state.
     */
    public int getListaHorasCount () throws InvalidRequest;
    public ListaHoras getListaHoras (int n) throws InvalidRequest;    
/**
     * Accesses the "id_inin" object of the distribution
     * @return <code>long</code> The "id_inin" object of the distribution.  
     * @throws isf.servlets.InvalidRequest In case that the connected object has not informed its ready state.
     */
    public long getIdInin () throws InvalidRequest;
    
    /**
     * Structure for access to ";listaHoras" object of the distribution. 
    */
    public static class __CenOpeIninInteHoras__
    extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected __CenOpeIninInteHoras__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // The flags reach the superclass as mandatory, then repeatable, the reverse of this
            // constructor's parameters.
            super (strName, bMandatory, bRepeatable);

            // id_inin is the only simple definition, so getIdInin reads offset 0.
            ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Long("id_inin", "", true)};
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

            // ListaHoras is the only complex definition, at offset 0. getListaHorasCount and
            // getListaHoras both read it.
            ExchangeStructure[] complexDefinitions = {new ListaHoras()};

            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);

        }

        public __CenOpeIninInteHoras__ () {

            this ("CenOpeIninInteHoras", false, false);
            writeArranger (new StructureArrangerNudeImpl (this));

        }
    
        public int getListaHorasCount ()
        throws InvalidRequest {
            // Count of listaHoras instances. getListaHoras takes an index into these same
            // instances.
            return (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ());
        }
        //---------------------------------------------------------------------

        /**
         * ";listaHoras" object accessor
         * @param n <code>int</code> Index of the ";listaHoras" 
         * @return <code>com.cydenex.ocen.operacion.servlets.ICenOpeIninInteHorasRequest.ListaHoras</code> ";listaHoras" 
         * @throws isf.servlets.InvalidRequest 
         */
        public ListaHoras getListaHoras (int n)
        throws InvalidRequest {
            return ((com.cydenex.ocen.operacion.servlets.ICenOpeIninInteHorasRequest.ListaHoras)readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (n));
        }
        /**
         * "id_inin" accessor
         * @return <code>long</code> "id_inin" 
         * @throws isf.servlets.InvalidRequest 
         */
        public long getIdInin ()
        throws InvalidRequest {
                // The value is unboxed, so a null stored value throws NullPointerException.
                return (((Long)readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue ());
        }
    }


    public static class ListaHoras
    extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected ListaHoras (String strName, boolean bRepeatable, boolean bMandatory) {

            super (strName, bMandatory, bRepeatable);

            // Array order sets the offsets: 0 id_concepto, 1 fecha, 2 valor. Reordering the
            // entries shifts the getters.
            ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Long("id_concepto", "", true),
                                                                        new ExchangeVariable_Date("fecha", "", true),
                                                                        new ExchangeVariable_Double("valor", "", true)};
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

        }

        public ListaHoras () {

            // The element name is "listaHoras", lower camel case, unlike the class name. By the
            // protected constructor's order, it is built repeatable and mandatory.
            this ("listaHoras", true, true);
            writeArranger (new StructureArrangerNudeImpl (this));

        }

        /**
         * "id_concepto" accessor
         * @return <code>long</code> "id_concepto" 
         * @throws isf.servlets.InvalidRequest 
         */
        public long getIdConcepto ()
        throws InvalidRequest {
                return (((Long)readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue ());
        }

        /**
         * "fecha" accessor
         * @return <code>java.util.Date</code> "fecha" 
         * @throws isf.servlets.InvalidRequest 
         */
        public java.util.Date getFecha ()
        throws InvalidRequest {
                // The Date is returned as an object, read with false where the unboxing getters
                // pass true. A null from readFieldValue reaches the caller rather than failing
                // here.
                return (((java.util.Date)readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false)));
        }

        /**
         * "valor" accessor
         * @return <code>double</code> "valor" 
         * @throws isf.servlets.InvalidRequest 
         */
        public double getValor ()
        throws InvalidRequest {
                // doubleValue() unboxes, so a null stored value throws NullPointerException.
                return (((Double)readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue ());
        }
    }
}
