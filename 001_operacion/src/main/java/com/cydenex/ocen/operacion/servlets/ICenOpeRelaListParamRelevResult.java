/*
 * Builds the result of the parameter list: a root holding one lista_sal, which holds repeatable
 * Datos rows with equipment, installation, parameter, unit, value, measure time and alarm fields.
 * Callers create Datos rows, fill them through setters, add them to a ListaSal with addDatos and
 * hand that list to setListaSal on the root. Datos.setFecHorMedida reads the session from the
 * root's thread-bound SESSION, so the thread's session must be written through writeSession before
 * any measure time is set. Every write is paired with an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeRelaListParamRelevResult extends Result, IValidable {
	public void setListaSal(ListaSal myListaSal) throws InvalidResult;

	static class __CenOpeRelaListParamRelev__ extends ExchangeStructure3 {
		private int  						nInitialComplexDefinition;

		/**
		 * Static, but held per thread, so each thread has its own Session, also read
		 * by Datos.setFecHorMedida.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// Gives a thread that never wrote a session a fresh Session on its first get; because
			// this is an InheritableThreadLocal, a thread started later instead begins with the
			// value its parent held when it was created.
			protected Session initialValue() {return new Session();	}
		};
		protected __CenOpeRelaListParamRelev__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				  new ListaSal()
			};
			// Remembers where ListaSal was appended; setListaSal writes and updates at offset 0
			// from this index.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeRelaListParamRelev__() {
			this("CenOpeRelaListParamRelev", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the calling thread's session for all instances, not just this one, so setFecHorMedida
		 * uses the session this thread wrote last.
		 */
		void writeSession ( Session session ) { SESSION.set(session); }
		/**
		 * Returns the calling thread's value, which is a fresh Session from initialValue if this
		 * thread never wrote or inherited one.
		 */
		Session readSession() {	return SESSION.get();	}

		public void setListaSal(ListaSal myListaSal) throws InvalidResult {
			// Stores the list as the single instance of its definition rather than appending it,
			// then runs updateComplexStructure on that same definition; new setters should keep
			// this write-then-update pair.
			readFinalStructureForWrite(nInitialComplexDefinition+0 ).writeOnlyInstance(myListaSal);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0 ]);
		}

	}

	static class ListaSal  extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected ListaSal(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				  new Datos()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public ListaSal() {
			this("lista_sal", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addDatos(Datos myDatos) throws InvalidResult {
			// Rows are kept as repeated instances of the one Datos definition, and removeDatos
			// takes the 0-based position n among them.
			readFinalStructureForWrite(nInitialComplexDefinition+0 ).addInstance(myDatos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0 ]);
		}

		public void removeDatos(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0 ).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0 ]);
		}

		public static class Datos  extends ExchangeStructure3 {
			private int nInitialField;
			protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = {
					  new ExchangeVariable_String("cod_equipo", "")
					, new ExchangeVariable_String("cod_instalacion", "", true)
					, new ExchangeVariable_String("cod_parametro_pi", "", true)
					, new ExchangeVariable_String("cod_unidad", "")
					, new ExchangeVariable_String("des_equipo", "")
					, new ExchangeVariable_String("des_instalacion", "", true)
					, new ExchangeVariable_String("des_parametro_pi", "", true)
					, new ExchangeVariable_String("des_unidad", "")
					, new ExchangeVariable_String("des_valor", "")
					, new ExchangeVariable_DateTime("fec_hor_medida", "", true)
					, new ExchangeVariable_Int("ind_alarma", "", true)
				};
				// Setters address fields by offset in this array order, for example ind_alarma is
				// the eleventh entry and so is written at nInitialField+10; inserting or
				// reordering entries shifts every later offset.
				nInitialField = appendFields(fields);
			}
			public Datos() {
				this("Datos", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCodEquipo(String myCodEquipo) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+0 ], myCodEquipo);
				updateField(fields[nInitialField+0 ]);
			}
			public void setCodInstalacion(String myCodInstalacion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+1 ], myCodInstalacion);
				updateField(fields[nInitialField+1 ]);
			}
			public void setCodParametroPi(String myCodParametroPi) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+2 ], myCodParametroPi);
				updateField(fields[nInitialField+2 ]);
			}
			public void setCodUnidad(String myCodUnidad) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+3 ], myCodUnidad);
				updateField(fields[nInitialField+3 ]);
			}
			public void setDesEquipo(String myDesEquipo) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+4 ], myDesEquipo);
				updateField(fields[nInitialField+4 ]);
			}
			public void setDesInstalacion(String myDesInstalacion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+5 ], myDesInstalacion);
				updateField(fields[nInitialField+5 ]);
			}
			public void setDesParametroPi(String myDesParametroPi) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+6 ], myDesParametroPi);
				updateField(fields[nInitialField+6 ]);
			}
			public void setDesUnidad(String myDesUnidad) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+7 ], myDesUnidad);
				updateField(fields[nInitialField+7 ]);
			}
			public void setDesValor(String myDesValor) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+8 ], myDesValor);
				updateField(fields[nInitialField+8 ]);
			}
			public void setFecHorMedida(Date myFecHorMedida) throws InvalidResult {
				// Converts the date for the client, using the user id from the per-thread SESSION, so
				// a session with a user must be written before this setter runs.
				myFecHorMedida = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorMedida,__CenOpeRelaListParamRelev__.SESSION.get().getUser().getId());
				// Stores the converted date, not the one passed in, because the parameter was
				// reassigned on the line above.
				writeFieldValueObj(fields[nInitialField+9 ], myFecHorMedida);
				updateField(fields[nInitialField+9 ]);
			}
			public void setIndAlarma(int myIndAlarma) throws InvalidResult {
				// Boxes the primitive into an Integer to match the ExchangeVariable_Int field at
				// offset 10.
				writeFieldValueObj(fields[nInitialField+10 ], new Integer(myIndAlarma));
				updateField(fields[nInitialField+10 ]);
			}
		}
	}



}
