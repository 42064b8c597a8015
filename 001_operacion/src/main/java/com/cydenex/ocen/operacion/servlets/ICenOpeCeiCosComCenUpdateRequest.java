package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request de la operacion de "CenOpeCeiCosComCenUpdate"
 */
public interface ICenOpeCeiCosComCenUpdateRequest extends Request, IValidable {


	/************
	 * GETTERS
	 ************/

	LisCosModi	  	getLisCosModi   	()    throws InvalidRequest;
	/**
	 * Update request contract. As with insert, exists methods return false on null or on
	 * InvalidRequest.
	 */
	boolean 				existsLisCosModi	();
	
	/** Indica si se debe ejecutar el proceso de Recálculo*/
	Boolean      			getEjecutarRecal()    throws InvalidRequest;
	boolean					existsEjecutarRecal();

	/** Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido */
	Boolean      			getDataReady()    throws InvalidRequest;
	boolean					existsDataReady();

	/** Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida */
	String       			getKey()    throws InvalidRequest;
	boolean 				existsKey();


	/************
	 * INNER STRUCTURES
	 ************/

	public static class __CenOpeCeiCosComCenUpdate__
		extends ExchangeStructure3 
	{
		/**
		 * Unlike insert, there are no id_secuencial_elementos or n_combustible fields, so
		 * ejecutar_recal starts at offset +0.
		 */
		protected __CenOpeCeiCosComCenUpdate__(String strName, boolean bRepeatable, boolean bMandatory) 
		{
			// Invoca al constructor padre pasandole el nombre y las obligaciones
			super(strName, bRepeatable, bMandatory);

			// Creamos las variables simples
			ExchangeVariable[] simpleDefinitions = {				
				new ExchangeVariable_Boolean("ejecutar_recal", "Indicador de si se desea lanzar el Recálculo", true),
				new ExchangeVariable_Boolean("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
				new ExchangeVariable_String("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
			};

			// Order: ejecutar_recal +0, data_ready +1, key +2.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// Creamos las estructuras complejas
			ExchangeStructure[] complexDefinitions = {
					new LisCosModi()
				};

			// LisCosModi is the only complex definition, at offset +0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * <p>Constructor.</p>
		 */
		public __CenOpeCeiCosComCenUpdate__() {
			this("CenOpeCeiCosComCenUpdate",false,false);
				writeArranger(new StructureArrangerNudeImpl2(this));
		}

		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		//
		//		session <-> exchange structure co-traffic support 
		//

		static Session SESSION = new Session() {
			@Override protected Session initialValue() { return new Session(); }
		};

		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

		/**
		 * This static field is separate from the insert one. The update Cos date getters read the
		 * session written by the current thread.
		 */
		void writeSession(Session session) { SESSION = session; THREAD_SESSION.set(session); }
		Session readSession() { return currentSession(); }

		private static Session currentSession() {
			Session session = THREAD_SESSION.get();
			return session != null ? session : SESSION;
		}

        
        // implementaciones de los accedores
        public LisCosModi getLisCosModi() throws InvalidRequest {
            // Non-repeatable, so only instance 0 is read.
            return ((LisCosModi)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
        }

        public boolean existsLisCosModi() {
            try {
                return this.getLisCosModi() != null;
            } catch (InvalidRequest exObtainingValue) {
                return false;
            }
        }

		public Boolean getEjecutarRecal() throws InvalidRequest {
			return( (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false) );
		}
	
		public boolean existsEjecutarRecal() {
			try {
				return getEjecutarRecal() != null;
			} catch (InvalidRequest exObtainingValue) {
				return false;
			}
		 }
		
		public Boolean getDataReady() throws InvalidRequest {
			return( (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false) );
		}
	
		public boolean existsDataReady() {
			try {
				return getDataReady() != null;
			} catch (InvalidRequest exObtainingValue) {
				return false;
			}
		 }
		
		public String getKey() throws InvalidRequest {
			return( (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false) );
		}
	
		public boolean existsKey() {
			try {
				return getKey() != null;
			} catch (InvalidRequest exObtainingValue) {
				return false;
			}
		}

	}	

	/**
	 * Wrapper holding the repeatable list of Cos entries to modify.
	 */
	static public class LisCosModi
		extends ExchangeStructure3 
	{
		protected LisCosModi(String strName, boolean bRepeatable, boolean bMandatory) {
			// Invoca al constructor padre pasandole el nombre y las obligaciones
			super(strName, bRepeatable, bMandatory);

			// Creamos las estructuras complejas
			ExchangeStructure[] complexDefinitions = {
					new Cos()
				};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * <p>Constructor.</p>
		 */
		public LisCosModi() {
			this( "lis_cos_modi" , false , false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		private int nInitialComplexDefinition;
		
		/**
		 * May be 0, since Cos is non-mandatory.
		 */
		public int getCosCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Valid indexes are 0 to getCosCount() - 1.
		 */
		public Cos getCos(int n) throws InvalidRequest {
			return((Cos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
		}
		
		// implementaciones de los accedores
        public boolean existsCos() {
            // If InvalidRequest is thrown, execution falls through to the final return false.
            try {
                return this.getCosCount() > 0;
            } catch (InvalidRequest e) {

            }
            return false;
        }

	/**
	 * Entry to modify: identified by id_cen_cos_com and optimist_lock, carrying the new value and
	 * validity dates.
	 */
	static public class Cos
		extends ExchangeStructure3
	{
		protected Cos(String strName, boolean bRepeatable, boolean bMandatory) {
			// Invoca al constructor padre pasandole el nombre y las obligaciones
			super(strName, bRepeatable, bMandatory);

			// Creamos las variables simples
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_cen_cos_com", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_Double	("val_cen_cos_com", "", true),
				new ExchangeVariable_DateTime("fec_ini_val_cos_ts","", true),
				new ExchangeVariable_DateTime("fec_fin_val_cos_ts",", entonces no puede existir otro registro para la misma central y combustible con este valor vacío")
			};

			// Order: id +0, optimist_lock +1, value +2, start +3, end +4. The two dates sit two
			// positions later than in the insert Cos.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * <p>Constructor.</p>
		 */
		public Cos() {
			// Repeatable and non-mandatory, like the insert Cos.
			this("cos", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

			private int nInitialSimpleDefinition;

			public Long getIdCenCosCom() throws InvalidRequest {
				return( (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false) );
			}
	                
        	public boolean existsIdCenCosCom() {
                try {
                    return getIdCenCosCom() != null;
                } catch (InvalidRequest exObtainingValue) {
                        return false;
                }
             }
			
			
			
			
			public Long getOptimistLock() throws InvalidRequest {
				return( (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false) );
			}
	                
        	public boolean existsOptimistLock() {
                try {
                    return getOptimistLock() != null;
                } catch (InvalidRequest exObtainingValue) {
                        return false;
                }
             }
                        
			public Double getValCenCosCom() throws InvalidRequest {
				return( (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false) );
			}
	                
        	public boolean existsValCenCosCom() {
                try {
                    return getValCenCosCom() != null;
                } catch (InvalidRequest exObtainingValue) {
                        return false;
                }
             }

            public Date getFecIniValCosTs() throws InvalidRequest {
                // Converted to server time using the user id from the session written to
                // __CenOpeCeiCosComCenUpdate__ by the current thread, so a session must have been written to
                // this class.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate ((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenOpeCeiCosComCenUpdate__.currentSession().getUser().getId() );
            }

            /**
             * Goes through the converting getter, so it depends on the same session.
             */
            public boolean existsFecIniValCosTs() {
                try {
                    return getFecIniValCosTs() != null;
                } catch (InvalidRequest exObtainingValue) {
                        return false;
                }
             }
                        
            public Date getFecFinValCosTs() throws InvalidRequest {
                // Same conversion, applied to the end date at offset +4.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate ((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false), __CenOpeCeiCosComCenUpdate__.currentSession().getUser().getId() );
            }

            public boolean existsFecFinValCosTs() {
                try {
                    return getFecFinValCosTs() != null;
                } catch (InvalidRequest exObtainingValue) {
                   return false;
                }
            }

        }
	
}
}
