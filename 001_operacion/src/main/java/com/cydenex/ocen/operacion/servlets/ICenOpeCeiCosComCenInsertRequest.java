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
 * Request contract for inserting cost entries. Each exists method returns false both when the
 * value is null and when reading it throws InvalidRequest.
 */
public interface ICenOpeCeiCosComCenInsertRequest extends Request, IValidable {
	LisCosNue getLisCosNue() throws InvalidRequest;
	boolean existsLisCosNue();
	Long getIdSecuencialElementos() throws InvalidRequest;
	boolean existsIdSecuencialElementos();
	Long getNCombustible() throws InvalidRequest;
	boolean existsNCombustible();
	/** Indica si se debe ejecutar el proceso de Recálculo*/
	Boolean getEjecutarRecal() throws InvalidRequest;
	boolean existsEjecutarRecal();

	/** Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido */
	Boolean getDataReady() throws InvalidRequest;
	boolean existsDataReady();

	/** Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida */
	String getKey() throws InvalidRequest;
	boolean existsKey();

    /**
     * Top-level request structure. The getters find fields by position relative to the offsets
     * stored below, so the order of the definition arrays is part of the contract.
     */
    public static class __CenOpeCeiCosComCenInsert__
            extends ExchangeStructure3 {

        protected __CenOpeCeiCosComCenInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
        // Invoca al constructor padre pasandole el nombre y las obligaciones
            super(strName, bRepeatable, bMandatory);

        // Creamos las variables simples
            ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long    ("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a una central", true),
                    new ExchangeVariable_Long ("n_combustible", "", true),
                    new ExchangeVariable_Boolean("ejecutar_recal", "Indicador de si se desea lanzar el Recálculo", true),
                    new ExchangeVariable_Boolean("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
                    new ExchangeVariable_String("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
                };

            // The simple fields start at this offset, in array order: id_secuencial_elementos +0,
            // n_combustible +1, ejecutar_recal +2, data_ready +3, key +4. Inserting or reordering
            // an entry shifts every getter.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        // Creamos las estructuras complejas
            ExchangeStructure[] complexDefinitions = {
                    new LisCosNue()
                };

            // The complex part has one entry, so LisCosNue is always at offset +0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeCeiCosComCenInsert__() {
            // The root is built as non-repeatable and non-mandatory.
            this("CenOpeCeiCosComCenInsert", false, false);
            // Runs after this(...) has appended all definitions, so the arranger is attached to
            // the finished structure.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

//
// session <-> exchange structure co-traffic support 
//

	static Session SESSION = new Session() {
		@Override protected Session initialValue() { return new Session(); }
	};

	private static final ThreadLocal<Session> CURRENT_SESSION = new InheritableThreadLocal<Session>();

	private static Session currentSession() {
		Session session = CURRENT_SESSION.get();
		return session != null ? session : SESSION;
	}

	/**
	 * The session is kept per thread, so it applies to the request handled by the current thread.
	 * It also affects the Cos date getters, which read the current thread's session.
	 */
	void writeSession(Session session) { CURRENT_SESSION.set(session); }
	Session readSession() { return currentSession(); }

        
        // implementaciones de los accedores
        public LisCosNue getLisCosNue() throws InvalidRequest {
            // The structure is non-repeatable, so only instance 0 is read.
            return ((LisCosNue)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
        }

        /**
         * Turns a read failure into false instead of propagating InvalidRequest.
         */
        public boolean existsLisCosNue() {
            try {
                return this.getLisCosNue() != null;
            } catch (InvalidRequest exObtainingValue) {
                return false;
            }
        }

        public Long getIdSecuencialElementos () throws InvalidRequest {
            return( (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false) );
        }
	
	public boolean existsIdSecuencialElementos() {
		try {
			return getIdSecuencialElementos() != null;
		} catch (InvalidRequest exObtainingValue) {
			return false;
		}
	 }
        
        public Long getNCombustible() throws InvalidRequest {
            // n_combustible is the second simple definition, hence offset +1.
            return( (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false) );
        }
	
	public boolean existsNCombustible() {
		try {
			return getNCombustible() != null;
		} catch (InvalidRequest exObtainingValue) {
			return false;
		}
	 }
        
        
        /** coge el valor de envio de recalculo       */
        public Boolean getEjecutarRecal() throws InvalidRequest {
            return( (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false) );
        }

        public boolean existsEjecutarRecal() {
            try {
                return getEjecutarRecal() != null;
            } catch (InvalidRequest exObtainingValue) {
                return false;
            }
         }
        
        public Boolean getDataReady() throws InvalidRequest {
            // data_ready is declared without the trailing true flag that the id, fuel and
            // recalculation fields carry.
            return( (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false) );
        }

        public boolean existsDataReady() {
            try {
                return getDataReady() != null;
            } catch (InvalidRequest exObtainingValue) {
                return false;
            }
         }
        
        public String getKey() throws InvalidRequest {
            return( (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false) );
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
     * Wrapper holding the repeatable list of Cos entries to insert.
     */
    static public class LisCosNue
		extends ExchangeStructure3
	{
		protected LisCosNue(String strName, boolean bRepeatable, boolean bMandatory) {
			// Invoca al constructor padre pasandole el nombre y las obligaciones
			super(strName, bRepeatable, bMandatory);

			// Creamos las estructuras complejas
			ExchangeStructure[] complexDefinitions = {
					new Cos()
				};

			// This structure defines no simple fields, so only the complex offset is kept.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisCosNue() {
			this( "lis_cos_nue" , false , false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		private int nInitialComplexDefinition;
                
                /**
                 * Number of Cos instances received. It can be 0 because Cos is non-mandatory.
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

		/**
		 * False both for an empty list and when the count cannot be read.
		 */
		public boolean existsCos() {
			try {
				return getCosCount() > 0;
			} catch (InvalidRequest exObtainingValue) {
				return false;
			}
		}


		/**
		 * One cost value with its validity start and end. Value and start carry the true flag; the
		 * end date does not.
		 */
		static public class Cos
			extends ExchangeStructure3
		{
			protected Cos(String strName, boolean bRepeatable, boolean bMandatory) {
				// Invoca al constructor padre pasandole el nombre y las obligaciones
				super(strName, bRepeatable, bMandatory);

				// Creamos las variables simples
				ExchangeVariable[] simpleDefinitions = {				
					new ExchangeVariable_Double	("val_cen_cos_com", "", true),
					new ExchangeVariable_DateTime("fec_ini_val_cos_ts","", true),
					new ExchangeVariable_DateTime("fec_fin_val_cos_ts",", entonces no puede existir otro registro para la misma central y combustible con este valor vacío")
				};

				// Order: val_cen_cos_com +0, fec_ini_val_cos_ts +1, fec_fin_val_cos_ts +2.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Cos() {
				// Built as repeatable and non-mandatory, so the list may hold zero or more
				// entries.
				this( "cos" , true , false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			private int nInitialSimpleDefinition;

			public Double getValCenCosCom() throws InvalidRequest {
				return( (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false) );
			}
	                
                    	public boolean existsValCenCosCom() {
                            try {
                                    return getValCenCosCom() != null;
                            } catch (InvalidRequest exObtainingValue) {
                                    return false;
                            }
                         }

                        // Convierte la fecha de cliente a hora de servidor
                        public Date getFecIniValCosTs() throws InvalidRequest {
                            // The raw date is converted using the id of the user in the
                            // session written by the current thread. The result therefore depends
                            // on the session of the request being handled.
                            return CenBdiTimeZoneHelper.getInstance().convertToServerDate ((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpeCeiCosComCenInsert__.currentSession().getUser().getId() );
                        }

                        /**
                         * Calls the converting getter, so this check also reads the current
                         * session.
                         */
                        public boolean existsFecIniValCosTs() {
                            try {
                                return getFecIniValCosTs() != null;
                            } catch (InvalidRequest exObtainingValue) {
                                    return false;
                            }
                         }

                        public Date getFecFinValCosTs() throws InvalidRequest {
                            // Same conversion as the start date, applied to the field at offset
                            // +2.
                            return CenBdiTimeZoneHelper.getInstance().convertToServerDate ((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpeCeiCosComCenInsert__.currentSession().getUser().getId() );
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
