/*
 * Request structure for the CenShpGcImportBalance call. A root node holds one ShpImportBalances
 * element with three string fields: cod_tipo_balance, desglose and nombre_fichero. Both nodes
 * extend ExchangeStructure3, use StructureArrangerNudeImpl2, and pass their flags to super in
 * declared order. The root also holds a Session, which writeSession replaces and readSession
 * returns. Every getter has an exists partner that reports false for null or for an
 * InvalidRequest.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * This interface is the expected root for class Request_Dom.
 */
public interface ICenShpGcImportBalanceRequest extends Request, IValidable {

    public ShpImportBalances getShpImportBalances () throws isf.servlets.InvalidRequest;
            
    /**
     *   
     * Returns true if the <code>ShpImportBalances</code> exists, false otherwise
     */
    public boolean existsShpImportBalances ();

    static class __CenShpGcImportBalance__ 
        extends ExchangeStructure3
    {
        
        /**
         * Index of the first complex child; ShpImportBalances sits at offset 0.
         */
        private int nInitialComplexDefinition;
        
        protected __CenShpGcImportBalance__ (String myName, boolean isRepeatable, boolean isOptional) {
            super(myName, isRepeatable, isOptional);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new ShpImportBalances()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenShpGcImportBalance__ () {
            this("CenShpGcImportBalance", false, false);
            // The arranger is attached only through this public constructor, after the complex
            // definition is registered.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        /**
         * Held per instance, so each instance of this class keeps its own session. writeSession
         * changes what readSession returns for that instance only.
         * The overriding initialValue is only reached if Session itself calls it.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Package-private. It replaces the whole Session reference rather than editing it, so the
         * object passed in becomes the one readSession returns.
         */
        void writeSession (Session theSession) {
            SESSION = theSession;
        }

        /**
         * Returns the current reference without copying, so changes made through it show up in
         * later reads on this instance.
         */
        Session readSession () {
            return SESSION;
        }
        

        public ShpImportBalances getShpImportBalances () throws isf.servlets.InvalidRequest {
            
            // Reads instance 0 of the first complex definition, which is the ShpImportBalances
            // element.
            return ((ShpImportBalances)readFinalStructureForRead(
                    nInitialComplexDefinition +
                    0)
                .
                readInstance(0));
        }
            
        /**
         * Lets callers test for the element without handling InvalidRequest: null and a thrown
         * InvalidRequest both give false.
         */
        public boolean existsShpImportBalances () {
            try {
                return getShpImportBalances() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
            
    }
    
    
    static public class ShpImportBalances 
        extends ExchangeStructure3
    {
        
        /**
         * Start index of the three string fields. Offsets 0, 1 and 2 map to cod_tipo_balance,
         * desglose and nombre_fichero, in array order.
         */
        private int nInitialSimpleDefinition;
        
        protected ShpImportBalances (String myName, boolean isRepeatable, boolean isOptional) {
            super(myName, isRepeatable, isOptional);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_String("cod_tipo_balance", "tipo del balance"),
                new ExchangeVariable_String("desglose", "Aplica Desglose"),          
                new ExchangeVariable_String("nombre_fichero", "Nombre del fichero")
			};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public ShpImportBalances () {
            this("ShpImportBalances", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        

        public String getCodTipoBalance () throws isf.servlets.InvalidRequest {
            // The String cast holds because all three definitions are ExchangeVariable_String.
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }
            
        public boolean existsCodTipoBalance () {
            try {
                return getCodTipoBalance() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }

        public String getDesglose () throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }
            
        public boolean existsDesglose () {
            try {
                return getDesglose() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public String getNombreFichero () throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }
            
        /**
         * Same rule as the other exists methods: false on null or on InvalidRequest.
         */
        public boolean existsNombreFichero ()  {
            try {
                return getNombreFichero() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
            
}
}
