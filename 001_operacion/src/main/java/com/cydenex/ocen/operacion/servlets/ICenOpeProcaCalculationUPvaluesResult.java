/*
 * Builds the reply of the UP values calculation: an outer structure with one ListaAssetosUp, which
 * holds a repeatable list of AssettoUp entries with two dates and fourteen string fields. A
 * handler fills each AssettoUp through its setters, adds entries with addAssettoUp and passes the
 * list to setListaAssetosUp. Every write is followed by an update call naming the changed
 * definition. Both date setters pass the date through convertToClientDate with the user of the
 * outer class's thread session, so that session has to be in place on the thread before any date
 * is set. Powers, gradients and times travel as text.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeProcaCalculationUPvaluesResult extends Result, IValidable {

    void setListaAssetosUp(ListaAssetosUp myListaAssetosUp) throws InvalidResult;
    
	public static class __CenOpeProcaCalculationUPvalues__ extends ExchangeStructure3 {
		
		/**
		 * Start index for the single ListaAssetosUp definition, read at offset 0.
		 */
		private int nInitialComplexDefinition;
        
        /**
         * This field is static and held per thread. Both AssettoUp date setters take the user id
         * from it, even though they live in a different nested class.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // A thread with no stored or inherited session gets a fresh Session here, and the date
            // setters then use that session's user.
            protected Session initialValue(){
                return new Session();
            }
        };
		
		protected __CenOpeProcaCalculationUPvalues__(String strName, boolean bRepeatable, boolean bMandatory) {
	        super(strName, bRepeatable, bMandatory);
	        ExchangeStructure[] complexDefinitions = {new ListaAssetosUp()};
	        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeProcaCalculationUPvalues__() {
	        this("CenOpeProcaCalculationUPvalues", false, false);
	        writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	    
	    /**
	     * The slot is static, so this sets the session used by every AssettoUp date setter on this
	     * thread, whatever structure the entry belongs to.
	     */
	    void writeSession(Session session){
	        SESSION.set(session);
	    }
	    Session readSession(){
	        return SESSION.get();
	    }
        
        /**
         * Uses writeOnlyInstance for the list, which is declared non-repeatable, while
         * addAssettoUp uses addInstance for the repeatable entries; the child definition is then
         * marked updated.
         */
        public void setListaAssetosUp(ListaAssetosUp myListaAssetosUp) throws InvalidResult {
        	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaAssetosUp);
        	updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
	}
	
	/**
	 * Container for the repeatable AssettoUp entries; entries are appended with addAssettoUp and
	 * dropped by position with removeAssettoUp.
	 */
	public static class ListaAssetosUp extends ExchangeStructure3 {
		
		private int nInitialComplexDefinition;

		protected ListaAssetosUp(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new AssettoUp() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public ListaAssetosUp() {
	        this("lista_assetos_up", false, false);
	        writeArranger(new StructureArrangerNudeImpl2(this));
	    }
		
		
		/**
		 * Appends the entry as a new instance of the AssettoUp child and then marks that child
		 * updated; nothing here checks whether the same object was already added.
		 */
		public void addAssettoUp(AssettoUp myValorConstante) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myValorConstante);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition
					+ 0]);
		}

		/**
		 * Removes by position and then performs the same update step as addAssettoUp.
		 */
		public void removeAssettoUp(int nIndex) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition
					+ 0]);
		}
		
		/**
		 * Each setter writes to a fixed offset from nInitialSimpleDefinition: 0 and 1 for the
		 * dates, 2 to 15 for the strings, in the order of the constructor's array.
		 */
		public static class AssettoUp extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;

			protected AssettoUp(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory);
					// None of these sixteen definitions passes the extra true argument used by the
					// request fields, and all except the two dates are Strings, so numeric
					// quantities are written exactly as the caller formats them.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_DateTime("fec_ini_tramo", "Fecha de inicio del tramo del assetto up"),
						new ExchangeVariable_DateTime("fec_fin_tramo", "Fecha de fin del tramo del assetto up"),
						new ExchangeVariable_String("nom_assetto", "nombre del assetto UP"),
						new ExchangeVariable_String("disponibilidad", "disponibilidad del assetto UP"),
						new ExchangeVariable_String("pot_max", "potencia maxima del assetto up"),
						new ExchangeVariable_String("pot_min", "potencia minima del assetto up"),
						new ExchangeVariable_String("pot_imp", "potencia impuesta del assetto up"),
						new ExchangeVariable_String("semibanda", "semibanda"),
						new ExchangeVariable_String("grad_sal", "gradiente de subida del assetto up"),
						new ExchangeVariable_String("grad_dis", "gradiente de bajada del assetto up"),
						new ExchangeVariable_String("tiempo_avv", "tiempo de arranque"),
						new ExchangeVariable_String("tiempo_arr", "tiempo de parada"),
						new ExchangeVariable_String("tca_up", "tiempo_av_up"),
						new ExchangeVariable_String("tca_dw", "tiempo_av_dw"),
						new ExchangeVariable_String("cod_motivacion", "motivacion del assetto up"),
						new ExchangeVariable_String("valor_caract_up", "Código de la UP correspondiente"),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			
			public AssettoUp(){
				// Declared repeatable so that one list can hold many entries.
				this("assetto_up", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			
			public void setFecIniTramo(java.util.Date myFecIniTramo) throws InvalidResult {
				// The parameter is replaced by its converted value before being written; the
				// session's user is looked up even when the date is null.
				myFecIniTramo = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecIniTramo, __CenOpeProcaCalculationUPvalues__.SESSION.get().getUser().getId());
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myFecIniTramo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			
			public void setFecFinTramo(java.util.Date myFecFinTramo) throws InvalidResult {
				// Same conversion as setFecIniTramo, stored at offset 1.
				myFecFinTramo = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFinTramo, __CenOpeProcaCalculationUPvalues__.SESSION.get().getUser().getId());
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFecFinTramo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			
			/**
			 * From here on each setter writes its text unchanged at offsets 2 to 15, with no
			 * conversion and no session involved.
			 */
			public void setNomAssetto(String myNomAssetto) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myNomAssetto);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			
			public void setDisponibilidad(String myDisponibilidad) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDisponibilidad);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			
			/**
			 * Power limits go in as strings, so no numeric check or unit handling happens at this
			 * point.
			 */
			public void setPotMax(String myPotMax) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPotMax);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			
			public void setPotMin(String myPotMin) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myPotMin);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			
			public void setPotImp(String myPotImp) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myPotImp);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			
			public void setSemibanda(String mySemibanda) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], mySemibanda);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			
			/**
			 * The two gradients use offsets 8 and 9; swapping the definitions in the constructor
			 * would swap what these setters write.
			 */
			public void setGradSal(String myGradSal) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myGradSal);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			
			public void setGradDis(String myGradDis) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myGradDis);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			
			/**
			 * The two times at offsets 10 and 11 are passed through as text like the other
			 * strings.
			 */
			public void setTiempoAvv(String myTiempoAvv) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myTiempoAvv);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			
			public void setTiempoArr(String myTiempoArr) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myTiempoArr);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
			
			public void setTcaUp(String myTcaUp) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myTcaUp);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}
			
			public void setTcaDw(String myTcaDw) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myTcaDw);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}
			
			public void setCodMotivacion(String myCodMotivacion) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myCodMotivacion);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}
			
			/**
			 * Offset 15 is the last field; adding a field means appending to the constructor array
			 * so that the earlier offsets stay the same.
			 */
			public void setValorCaractUp(String myValorCaractUp) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myValorCaractUp);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}
		}
	}
}
