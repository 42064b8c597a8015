/*
 * Builds the reply for the measurement-evolution query as a three-level tree: a top structure
 * holding one measurement list, which holds any number of measurement entries with six fields
 * each. Callers create Measurement objects, fill them through the setters, add them to a
 * MeasurementList with addMeasurement, and pass that list to setMeasurementList on the top
 * structure. Every setter stores a value and then calls the matching update method on the same
 * definition or field. The only shared state is the static per-thread SESSION, which setFechaValor
 * reads to convert each date for the current user.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePDRGetMeaEvolParamResult extends Result, IValidable{
    //--------------------------------------------------------------------------------- Setters for complex structure:MeasurementList
    public void setMeasurementList(MeasurementList myMeasurementList) throws InvalidResult;
    
    //--------------------------------------------------------------------------------------- Inner classes for structures

    class  __CenOpePDRGetMeaEvolParam__ extends ExchangeStructure3{    	
        
    	   
        /**
         * This per-thread session is separate from the request's session. setFechaValor reads
         * the user id from this one, so it must hold the right user before any date is set.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // A thread that reads SESSION before any write gets its own new, empty Session;
            // because the holder is an InheritableThreadLocal, threads started from a thread begin
            // with that thread's session.
            protected Session initialValue() {
                return  new Session();
            }
        };
        void writeSession(Session session){
            __CenOpePDRGetMeaEvolParam__.SESSION.set(session);
        }
        Session readSession(){
            return __CenOpePDRGetMeaEvolParam__.SESSION.get();
        }

        /**
            Inicialización de las definiciones internas de variables
            @param strName nombre de la estructura
            @param bRepeatable :TRUE si la estructura es repetible; FALSE en otro caso
            @param bMandatory :TRUE si la estructura es obligatoria; FALSE en otro caso
        */
        protected  __CenOpePDRGetMeaEvolParam__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);


            // Only one complex definition is appended here, so the measurement list always sits at
            // nInitialComplexDefinition + 0 of this structure.
            ExchangeStructure arExchangeStructureInstance[ ] = {
                new MeasurementList() ,
            };
            nInitialComplexDefinition = appendComplexDefinitions(arExchangeStructureInstance);
        }

        /**
            Constructor por defecto. Establece valores de inicialización y un arranger por defecto  para la estructura.
        */
        public  __CenOpePDRGetMeaEvolParam__(){
            this("CenOpePDRGetMeaEvolParam", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        private int nInitialComplexDefinition;
        /**
         * Gets the list slot for writing, stores the given list there with writeOnlyInstance and
         * then updates the same complex definition; both calls use offset + 0, so a new child
         * definition must not shift it.
         */
        public void setMeasurementList(MeasurementList myMeasurementList)
        throws InvalidResult {
        	((ExchangeStructure3)readFinalStructureForWrite(nInitialComplexDefinition + 0)).writeOnlyInstance(myMeasurementList); 
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
         }
        

      

    }
    class MeasurementList extends ExchangeStructure3{
        protected MeasurementList(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);

            // Measurement is the only child definition registered, which is why addMeasurement and
            // removeMeasurement both address offset + 0.
            ExchangeStructure arExchangeStructureImplied[ ] = {
                new Measurement() ,
            };
            nInitialComplexDefinition = appendComplexDefinitions(arExchangeStructureImplied);
        }

        public MeasurementList(){
            // The list itself is neither repeatable nor mandatory, while each Measurement placed
            // in it is built as repeatable by its own default constructor.
            this("measurementList", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        //--------------------------------------------------------------------------------- Adder and remover for implied

        private int nInitialComplexDefinition;
        public void addMeasurement(Measurement myMeasurement) throws InvalidResult {
            ((ExchangeStructure3)readFinalStructureForWrite(nInitialComplexDefinition + 0)).addInstance(myMeasurement);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
         }
        /**
         * The index goes to removeInstance unchanged; the update on the definition runs only when
         * removal returns without throwing InvalidResult.
         */
        public void removeMeasurement(int nIndexInstance) throws InvalidResult {
                ((ExchangeStructure3)readFinalStructureForWrite(nInitialComplexDefinition + 0)).removeInstance(nIndexInstance) ;
                updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
         }
     

    
    public static class Measurement extends ExchangeStructure3{
        protected Measurement(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);

            // The order of this array fixes each setter's offset: des_valor is nInitialField + 0,
            // fecha_valor + 1, hora_valor + 2, minuto_valor + 3, segundo_valor + 4 and valor + 5,
            // so inserting an entry shifts every later setter.
            ExchangeVariable arExchangeVariablesImplied[ ] = {
            	new ExchangeVariable_String("des_valor", "", true),
            	new ExchangeVariable_DateTime("fecha_valor","",true),
            	new ExchangeVariable_Int("hora_valor","",true),
            	new ExchangeVariable_Int("minuto_valor","",true),
            	new ExchangeVariable_Int("segundo_valor","",true),
                new ExchangeVariable_Double("valor", "", true)              
               
            };
           nInitialField = appendFields( arExchangeVariablesImplied ) ;
        }
    

        public Measurement(){
            this("measurement", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
	    private int nInitialField;
		   
	    public void setDesValor(String myDesValor)
			throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 0], myDesValor);
			updateField(fields[nInitialField + 0]);
		}
		public void setFechaValor(Date myFechaValor)
		throws InvalidResult {
			// The argument is replaced by its client-side conversion before it is stored, so the
			// field holds the converted date, not the value passed in; the user id comes from the
			// result's SESSION on the current thread, not from the request's.
			myFechaValor = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFechaValor, __CenOpePDRGetMeaEvolParam__.SESSION.get().getUser().getId());
			writeFieldValueObj(fields[nInitialField + 1], myFechaValor);
			updateField(fields[nInitialField + 1]);
		}
		public void setHoraValor(Integer myHoraValor)
		throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 2], myHoraValor);
			updateField(fields[nInitialField + 2]);
		}
		public void setMinutoValor(Integer myMinutoValor)
		throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 3], myMinutoValor);
			updateField(fields[nInitialField + 3]);
		}
		public void setSegundoValor(Integer mySegundoValor)
			throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 4], mySegundoValor);
			updateField(fields[nInitialField + 4]);
		}
           
        public void setValor(Double myValor)
                              throws InvalidResult {
            writeFieldValueObj(fields[nInitialField + 5], myValor);
            updateField(fields[nInitialField + 5]);
        }
    }
	}
}
