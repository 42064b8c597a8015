/*
 * Describes the request read by ICenShpGcAjusteDatosMaestrosRequest as a tree of ExchangeStructure
 * nodes. A root holds one listContratos element, which holds contrato entries of four simple
 * fields: three strings and one Long. Each node registers its children in its protected
 * constructor and keeps the index where they were appended, and the getters find a child at that
 * index plus a fixed offset. The public no-argument constructors fix each element's name and flags
 * and attach a StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This interface is the expected root for class Request_Dom.
 */
public interface ICenShpGcAjusteDatosMaestrosRequest extends Request, IValidable {

    public ListContratos getListContratos () throws isf.servlets.InvalidRequest;
            
            
    static class __CenShpGcAjusteDatosMaestros__ 
        extends ExchangeStructure
    {
        
        /**
         * Index returned by appendComplexDefinitions for the first child registered here. Child k
         * is found at this value plus k, so the order of the array below fixes each getter's
         * offset.
         */
        private int nInitialComplexDefinition;
        
        protected __CenShpGcAjusteDatosMaestros__ (String myName, boolean isRepeatable, boolean isOptional) {
            // Arguments reach super as name, isOptional, isRepeatable. The public constructor
            // passes false for both, so for the root the order makes no difference.
            super(myName, isOptional, isRepeatable);
            // ListContratos is entry 0, which getListContratos reads as nInitialComplexDefinition
            // + 0.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new ListContratos()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenShpGcAjusteDatosMaestros__ () {
            this("CenShpGcAjusteDatosMaestros", false, false);
            // The arranger is attached only here, after the definitions exist; the protected
            // constructor alone attaches none.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        

        public ListContratos getListContratos () throws isf.servlets.InvalidRequest {
            
            // Reads instance 0 of the first complex definition, which is the listContratos
            // element.
            return ((ListContratos)readFinalStructureForRead(
                    nInitialComplexDefinition +
                    0)
                .
                readInstance(0));
        }
    }
    
    static class ListContratos 
        extends ExchangeStructure
    {
        
        private int nInitialComplexDefinition;
        
        protected ListContratos (String myName, boolean isRepeatable, boolean isOptional) {
            super(myName, isOptional, isRepeatable);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Contrato()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ListContratos () {
            this("listContratos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        

        /**
         * Pairs with getContrato: callers loop n from 0 up to, but not including, this count.
         */
        public int getContratoCount () throws isf.servlets.InvalidRequest {
            return readFinalStructureForRead(
                    nInitialComplexDefinition +
                    0)
                .readInstanceCount();
        }


        public Contrato getContrato (int n) throws isf.servlets.InvalidRequest {
            return ((Contrato)readFinalStructureForRead(
                nInitialComplexDefinition +
                0)
                .
                readInstance(n));
        }


        static public class Contrato 
        	extends ExchangeStructure
		{
            
            /**
             * Start index of the four simple fields. Getters add 0 to 3 in the same order as the
             * array below; for example, getTipo reads this index + 2, which is the third field,
             * tipo.
             */
            private int nInitialSimpleDefinition;
            
            protected Contrato (String myName, boolean isRepeatable, boolean isOptional) {
                super(myName, isOptional, isRepeatable);
    			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                    new ExchangeVariable_String("codigo", "Codigo"),
                    new ExchangeVariable_String("razon_social", "Razón Social"), 
                    new ExchangeVariable_String("tipo", "Tipo"), 
                    new ExchangeVariable_Long("flg_contrato_ajuste", "Flg_contrato_ajuste")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Contrato () {
                // Passes isRepeatable true and isOptional true. Through the swapped super call,
                // super is called with true and true.
                this("contrato", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            

            public String getCodigo () throws isf.servlets.InvalidRequest {
                // Each getter here passes false to readFieldValue and casts the returned Object to
                // the type of its definition.
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            

            public String getRazonSocial () throws isf.servlets.InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
            

            public String getTipo () throws isf.servlets.InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }
            

            /**
             * The Long cast relies on the ExchangeVariable_Long at offset 3. Moving that
             * definition in the array would make this cast fail at run time.
             */
            public Long getFlgContratoAjuste () throws isf.servlets.InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
            }
		}
    }
    
    
}
