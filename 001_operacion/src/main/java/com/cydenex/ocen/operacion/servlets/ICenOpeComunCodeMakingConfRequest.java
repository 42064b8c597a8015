/*
 * Describes a request carrying a cod_tecnologia string and a list of entidadesReg rows with five
 * fields each. Data is reached downward: getNodoDatos gives the first nodoDatos instance and its
 * getEntidadesList gives the first list. The list is then walked with getEntidadesRegCount and
 * getEntidadesReg(index). Each structure appends its definitions in its constructor and stores the
 * start index, and its getters add a fixed offset to that index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeComunCodeMakingConfRequest extends Request, IValidable {

	//@S interface def {{{
	static class __CenOpeComunCodeMakingConf__ extends ExchangeStructure {
		//@M NAME_CONSTRUCTOR
		protected __CenOpeComunCodeMakingConf__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags are forwarded as mandatory then repeatable, the reverse of this
			// constructor's parameter order.
			super(strName, bMandatory, bRepeatable);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeStructure complexDefinitions[] = { new NodoDatos()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		//@M CONSTRUCTOR
		public __CenOpeComunCodeMakingConf__() {
			this("CenOpeComunCodeMakingConf", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		

		private int nInitialComplexDefinition;
		//@M GETTERS
		public NodoDatos getNodoDatos() throws InvalidRequest {
			// Only instance 0 is returned, although NodoDatos is built as repeatable, so other
			// instances cannot be reached through this getter.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		//@M END_GETTERS

		//@M SETTERS
		//@M END_SETTERS
	}
	//@E interface def }}}

    //@M REQUEST

    NodoDatos getNodoDatos() throws InvalidRequest;
    //@M END_REQUEST

    //@S struct def {{{
	static class NodoDatos extends ExchangeStructure {
		//@M NAME_CONSTRUCTOR
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeVariable simpleDefinitions[] = { 
				new ExchangeVariable_String("cod_tecnologia", "", true)
				};
			// getCodTecnologia reads this base + 0, the only simple field.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure complexDefinitions[] = { new EntidadesList()
				};
			// Simple and complex definitions keep separate start indexes, so getCodTecnologia and
			// getEntidadesList each use their own base.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		//@M CONSTRUCTOR
		public NodoDatos() {
			this("nodoDatos", true, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		

		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		//@M GETTERS
		public EntidadesList getEntidadesList() throws InvalidRequest {
			// Reads only the first entidadesList instance.
			return (EntidadesList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public String getCodTecnologia() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		//@M END_GETTERS

		//@M SETTERS
		//@M END_SETTERS
		public static class EntidadesList extends ExchangeStructure {
			//@M NAME_CONSTRUCTOR
			protected EntidadesList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				//@M END_NAME_CONSTRUCTOR

				//just initializes the members
				ExchangeStructure complexDefinitions[] = { new EntidadesReg()
					};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			//@M CONSTRUCTOR
			public EntidadesList() {
				this("entidadesList", true, false);
				//@M END_CONSTRUCTOR

				writeArranger(new StructureArrangerNudeImpl(this));
			}

			

			private int nInitialComplexDefinition;
			//@M GETTERS
			public int getEntidadesRegCount() throws InvalidRequest {
				// Used with getEntidadesReg in a loop for i from 0 while i is below this count,
				// and a count of 0 means there are no rows to read.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			public EntidadesReg getEntidadesReg(int index) throws InvalidRequest {
				return (EntidadesReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
			}
			//@M END_GETTERS
	
			//@M SETTERS
			//@M END_SETTERS
			public static class EntidadesReg extends ExchangeStructure {
				//@M NAME_CONSTRUCTOR
				protected EntidadesReg(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					//@M END_NAME_CONSTRUCTOR

					//just initializes the members
					ExchangeVariable simpleDefinitions[] = { 
						new ExchangeVariable_Long("id_comun_adm_codigos", "", true),
						new ExchangeVariable_String("cod_entidad", "", true),
						new ExchangeVariable_String("des_entidad", "", true),
						new ExchangeVariable_Long("num_posicion", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true)
						};
					// For a row, index 0 is id_comun_adm_codigos and index 4 is optimist_lock, and
					// the getters below rely on this order.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				//@M CONSTRUCTOR
				public EntidadesReg() {
					// entidadesReg is built as repeatable and mandatory, unlike its enclosing
					// structures, which pass false for mandatory.
					this("entidadesReg", true, true);
					//@M END_CONSTRUCTOR

					writeArranger(new StructureArrangerNudeImpl(this));
				}

				

				private int nInitialSimpleDefinition;
				//@M GETTERS
				public long getIdComunAdmCodigos() throws InvalidRequest {
					// The value is cast to Long and then unboxed to long, so a null from
					// readFieldValue would throw NullPointerException here. The long getters pass
					// true as the second argument, while the String getters pass false.
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
				}

				public String getCodEntidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}

				public String getDesEntidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				}

				public long getNumPosicion() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
				}

				public long getOptimistLock() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}

				//@M END_GETTERS
	
				//@M SETTERS
				//@M END_SETTERS
			}

		}
	}
	//@E struct def }}}

}
