/*
 * Reads a request whose top-level structure holds one list of repeatable seven-field registers,
 * exposed only through getters with no exists checks. Each class appends its definitions in a
 * protected constructor and keeps the returned base index for its getters, and the public
 * constructor then installs a StructureArrangerNudeImpl. The protected constructors forward
 * bMandatory before bRepeatable to ExchangeStructure, the reverse of their parameter order.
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

public interface ICenOpeDeinInsertTarjPelRequest extends Request, IValidable {
	public TarjPelInsertList getTarjPelInsertList() throws InvalidRequest;

	static class __CenOpeDeinInsertTarjPel__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenOpeDeinInsertTarjPel__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new TarjPelInsertList() };

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeinInsertTarjPel__() {
			// Both flags are false, so the swapped order in the protected constructor changes
			// nothing.
			this("CenOpeDeinInsertTarjPel", false, false);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Reads only instance 0; with no existsX wrapper, an InvalidRequest reaches the caller.
		 */
		public TarjPelInsertList getTarjPelInsertList() throws InvalidRequest {
			return (TarjPelInsertList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	static class TarjPelInsertList extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected TarjPelInsertList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new TarjPelInsertReg() };

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public TarjPelInsertList() {
			// Also passes false twice, so the list is neither repeatable nor mandatory under
			// either reading of the order.
			this("TarjPelInsertList", false, false);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Bounds the index for getTarjPelInsertReg; an InvalidRequest passes on to the caller.
		 */
		public int getTarjPelInsertRegCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public TarjPelInsertReg getTarjPelInsertReg(int n) throws InvalidRequest {
			return (TarjPelInsertReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		public static class TarjPelInsertReg extends ExchangeStructure {
			private int nInitialField;

			protected TarjPelInsertReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Entry order fixes the getter offsets: id_dein_descargo is offset 0 and
				// des_act_fisico is offset 6. A new field belongs at the end, or every later
				// offset shifts.
				ExchangeVariable[] fields = new ExchangeVariable[] {
						new ExchangeVariable_Long("id_dein_descargo", "", true),
						new ExchangeVariable_String("cod_nodo_asociado", "", true),
						new ExchangeVariable_String("cod_pos_descargo", "", true),
						new ExchangeVariable_String("cod_pos_marcha", "", true),
						new ExchangeVariable_String("des_situacion", ""),
						new ExchangeVariable_String("cod_act_fisico", "", true),
						new ExchangeVariable_String("des_act_fisico", "")
				};

				nInitialField = this.appendFields(fields);
			}

			public TarjPelInsertReg() {
				// Passed as (name, bMandatory = true, bRepeatable = true) after the swap in the
				// protected constructor.
				this("TarjPelInsertReg", true, true);

				this.writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * The only primitive getter here: it reads with true and unboxes to long, while the
			 * string getters pass false and return the value as read.
			 */
			public long getIdDeinDescargo() throws InvalidRequest {
				return (Long) readFieldValue(fields[nInitialField + 0], true);
			}

			public String getCodNodoAsociado() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 1], false);
			}

			public String getCodPosDescargo() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 2], false);
			}

			public String getCodPosMarcha() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}

			public String getDesSituacion() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 4], false);
			}

			public String getCodActFisico() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 5], false);
			}

			public String getDesActFisico() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 6], false);
			}
		}
	}
}
