/*
 * Builds the result message that carries per-node operating-hours data back from the servlet. The
 * root holds repeatable lista_datos records. Each record holds two node strings, eleven numeric
 * entries, and two child lists: horasList, with repeatable horasReg entries (a timestamp and an
 * hour count), and concList, with repeatable concReg entries (five longs and a timestamp). Every
 * setter finds its slot as a stored base index plus a fixed offset, writes the value, and then
 * calls the matching update method. Both timestamp setters convert the date to the client's zone
 * using the user id from the per-thread SESSION of the root class. That session must be in place
 * on the calling thread, or on a parent thread through InheritableThreadLocal inheritance, before
 * any date is written.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Contract for the result; the nested root class supplies matching add and remove methods for the
 * lista_datos collection.
 */
public interface ICenOpePaDiHorFuncResult extends Result, IValidable {
	public void addListaDatos(ListaDatos listadatos)
			throws InvalidResult;

	public void removeListaDatos(int index)
			throws InvalidResult;

	static class __CenOpePaDiHorFunc__ extends ExchangeStructure3 {
		/**
		 * Base position returned by appendComplexDefinitions; the single ListaDatos definition
		 * sits at offset 0 from it, and both collection methods index complexDefinitions with it.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Static, but held per thread; on it one value is shared by every structure in this file. The
		 * fec_hor_valor setters below take the user id from it.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// Runs only when a thread reads SESSION before any value was set on it or inherited by
			// it, so such a thread gets a new, empty Session.
			protected Session initialValue() {
				return new Session();
			}

		};

		/**
		 * Registers a ListaDatos as the template for the child collection but installs no
		 * arranger; only the public constructor adds one.
		 */
		protected __CenOpePaDiHorFunc__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new ListaDatos()
			};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * The root is named CenOpePaDiHorFunc and is neither repeatable nor mandatory; the
		 * arranger is attached after the definitions exist.
		 */
		public __CenOpePaDiHorFunc__() {
			this("CenOpePaDiHorFunc", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the calling thread's SESSION for all instances, not just this one. It has to run before
		 * any fec_hor_valor setter, because those convert using the user held here.
		 */
		void writeSession(Session session) {
			SESSION.set(session);
		}

		/**
		 * Returns whatever session the calling thread currently holds, not one stored on this
		 * instance.
		 */
		Session readSession() {
			return SESSION.get();
		}

		/**
		 * Each call appends one more instance, so calling it twice with the same object adds it
		 * twice; the structure is then refreshed through updateComplexStructure on the same
		 * definition.
		 */
		public void addListaDatos(ListaDatos myListaDatos)
				throws InvalidResult {
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myListaDatos);
			updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
		}

		/**
		 * Removes the instance at position n in the current list, then refreshes the definition
		 * the same way as add.
		 */
		public void removeListaDatos(int n)
				throws InvalidResult {
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
		}
	}

	/**
	 * One repeatable lista_datos record, with three base indexes because it registers three
	 * separate arrays: plain fields, simple numeric definitions, and child structures.
	 */
	static class ListaDatos extends ExchangeStructure3 {
		private int nInitialField;
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected ListaDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Offsets 0 and 1 from nInitialField are cod_nodo_asociado and des_nodo_asociado; the
			// two string setters below depend on this order.
			ExchangeVariable[] fields = { new ExchangeVariable_String("cod_nodo_asociado", "", true), new ExchangeVariable_String("des_nodo_asociado", "", true)
			};
			this.nInitialField = appendFields(fields);

			// Setter offsets follow this array order, for example setCodOrigen uses
			// nInitialSimpleDefinition + 10, the eleventh entry. Inserting or reordering an entry
			// shifts every offset after it. The three hor_eq entries are built without the third
			// constructor argument that the others pass as true.
			ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Double("hor_func_dia", "", true), new ExchangeVariable_Double("hor_func_mes", "", true), new ExchangeVariable_Double("hor_func_ano", "", true), new ExchangeVariable_Double("hor_eq_dia", ""), new ExchangeVariable_Double("hor_eq_mes", ""), new ExchangeVariable_Double("hor_eq_ano", ""), new ExchangeVariable_Int("ind_manual", "", true), new ExchangeVariable_Long("cod_param", "", true), new ExchangeVariable_Long("cod_periodo", "", true), new ExchangeVariable_Long("cod_tipo_medida", "", true), new ExchangeVariable_Long("cod_origen", "", true)
			};
			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// HorasList is at complex offset 0 and ConcList at offset 1, which setHorasList and
			// setConcList rely on.
			ExchangeStructure[] complexDefinitions = { new HorasList(), new ConcList()
			};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaDatos() {
			this("lista_datos", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setCodNodoAsociado(String myCodNodoAsociado)
				throws InvalidResult {
			// Fields are refreshed with updateField, whereas the numeric entries further down use
			// updateSimpleStructure.
			writeFieldValueObj(this.fields[(this.nInitialField + 0)], myCodNodoAsociado);
			updateField(this.fields[(this.nInitialField + 0)]);
		}

		public void setDesNodoAsociado(String myDesNodoAsociado)
				throws InvalidResult {
			writeFieldValueObj(this.fields[(this.nInitialField + 1)], myDesNodoAsociado);
			updateField(this.fields[(this.nInitialField + 1)]);
		}

		public void setHorasList(HorasList myHorasList)
				throws InvalidResult {
			// Uses writeOnlyInstance rather than addInstance, so the record holds a single
			// horasList instead of a growing collection.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myHorasList);
			updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
		}

		public void setConcList(ConcList myConcList)
				throws InvalidResult {
			readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(myConcList);
			updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 1)]);
		}

		public void setHorFuncDia(double myHorFuncDia)
				throws InvalidResult {
			// The primitive is boxed into a Double because writeFieldValueObj stores an object;
			// the other numeric setters box to Integer or Long the same way.
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Double(myHorFuncDia));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
		}

		public void setHorFuncMes(double myHorFuncMes)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], new Double(myHorFuncMes));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)]);
		}

		public void setHorFuncAno(double myHorFuncAno)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)], new Double(myHorFuncAno));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)]);
		}

		public void setHorEqDia(double myHorEqDia)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 3)], new Double(myHorEqDia));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 3)]);
		}

		public void setHorEqMes(double myHorEqMes)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 4)], new Double(myHorEqMes));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 4)]);
		}

		public void setHorEqAno(double myHorEqAno)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 5)], new Double(myHorEqAno));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 5)]);
		}

		/**
		 * ind_manual is the only int entry; it is stored as an Integer at offset 6.
		 */
		public void setIndManual(int myIndManual)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 6)], new Integer(myIndManual));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 6)]);
		}

		public void setCodParam(long myCodParam)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 7)], new Long(myCodParam));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 7)]);
		}

		public void setCodPeriodo(long myCodPeriodo)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 8)], new Long(myCodPeriodo));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 8)]);
		}

		public void setCodTipoMedida(long myCodTipoMedida)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 9)], new Long(myCodTipoMedida));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 9)]);
		}

		public void setCodOrigen(long myCodOrigen)
				throws InvalidResult {
			writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 10)], new Long(myCodOrigen));
			updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 10)]);
		}

		/**
		 * A non-repeatable wrapper named horasList whose single child definition is the repeatable
		 * horasReg.
		 */
		public static class HorasList extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected HorasList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions = { new HorasReg()
				};
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public HorasList() {
				this("horasList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Appends one horasReg and refreshes the child definition at offset 0.
			 */
			public void addHorasReg(HorasReg myHorasReg)
					throws InvalidResult {
				readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myHorasReg);
				updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
			}

			public void removeHorasReg(int n)
					throws InvalidResult {
				readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
			}

			/**
			 * Two fields: fec_hor_valor at offset 0 and num_horas at offset 1.
			 */
			public static class HorasReg extends ExchangeStructure3 {
				private int nInitialField;

				protected HorasReg(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = { new ExchangeVariable_DateTime("fec_hor_valor", "", true), new ExchangeVariable_Double("num_horas", "", true)
					};
					this.nInitialField = appendFields(fields);
				}

				public HorasReg() {
					this("horasReg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Reassigns the parameter, so the converted date is stored and the caller's value
				 * is not.
				 */
				public void setFecHorValor(Date myFecHorValor)
						throws InvalidResult {
					// Reads the session of the root class on the current thread, not a session
					// held by this record.
					myFecHorValor = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorValor, __CenOpePaDiHorFunc__.SESSION.get().getUser().getId());
					writeFieldValueObj(this.fields[(this.nInitialField + 0)], myFecHorValor);
					updateField(this.fields[(this.nInitialField + 0)]);
				}

				public void setNumHoras(double myNumHoras)
						throws InvalidResult {
					writeFieldValueObj(this.fields[(this.nInitialField + 1)], new Double(myNumHoras));
					updateField(this.fields[(this.nInitialField + 1)]);
				}
			}
		}

		/**
		 * A non-repeatable wrapper named concList that holds repeatable concReg entries, built the
		 * same way as horasList.
		 */
		public static class ConcList extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected ConcList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions = { new ConcReg()
				};
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public ConcList() {
				this("concList", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Appends one concReg and refreshes the child definition at offset 0.
			 */
			public void addConcReg(ConcReg myConcReg)
					throws InvalidResult {
				readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myConcReg);
				updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
			}

			public void removeConcReg(int n)
					throws InvalidResult {
				readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
			}

			/**
			 * Uses the same code names as the lista_datos numeric entries, but here they are plain
			 * fields at offsets 0 to 3 and are refreshed with updateField.
			 */
			public static class ConcReg extends ExchangeStructure3 {
				private int nInitialField;

				protected ConcReg(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Offsets 0 to 4 are longs (cod_origen, cod_param, cod_periodo,
					// cod_tipo_medida, concepto), and offset 5 is the fec_hor_valor timestamp.
					ExchangeVariable[] fields = { new ExchangeVariable_Long("cod_origen", "", true), new ExchangeVariable_Long("cod_param", "", true), new ExchangeVariable_Long("cod_periodo", "", true), new ExchangeVariable_Long("cod_tipo_medida", "", true), new ExchangeVariable_Long("concepto", "", true), new ExchangeVariable_DateTime("fec_hor_valor", "", true)
					};
					this.nInitialField = appendFields(fields);
				}

				public ConcReg() {
					this("concReg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public void setCodOrigen(long myCodOrigen)
						throws InvalidResult {
					writeFieldValueObj(this.fields[(this.nInitialField + 0)], new Long(myCodOrigen));
					updateField(this.fields[(this.nInitialField + 0)]);
				}

				public void setCodParam(long myCodParam)
						throws InvalidResult {
					writeFieldValueObj(this.fields[(this.nInitialField + 1)], new Long(myCodParam));
					updateField(this.fields[(this.nInitialField + 1)]);
				}

				public void setCodPeriodo(long myCodPeriodo)
						throws InvalidResult {
					writeFieldValueObj(this.fields[(this.nInitialField + 2)], new Long(myCodPeriodo));
					updateField(this.fields[(this.nInitialField + 2)]);
				}

				public void setCodTipoMedida(long myCodTipoMedida)
						throws InvalidResult {
					writeFieldValueObj(this.fields[(this.nInitialField + 3)], new Long(myCodTipoMedida));
					updateField(this.fields[(this.nInitialField + 3)]);
				}

				public void setConcepto(long myConcepto)
						throws InvalidResult {
					writeFieldValueObj(this.fields[(this.nInitialField + 4)], new Long(myConcepto));
					updateField(this.fields[(this.nInitialField + 4)]);
				}

				/**
				 * Converts to the client date exactly as HorasReg does, with the same dependency
				 * on the root class's SESSION, then stores the result at offset 5.
				 */
				public void setFecHorValor(Date myFecHorValor)
						throws InvalidResult {
					myFecHorValor = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorValor, __CenOpePaDiHorFunc__.SESSION.get().getUser().getId());
					writeFieldValueObj(this.fields[(this.nInitialField + 5)], myFecHorValor);
					updateField(this.fields[(this.nInitialField + 5)]);
				}
			}
		}
	}
}
