package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request to delete a printer entry, identified by id_comun_param_impresora together with its
 * optimist_lock value.
 */
public interface ICenOpeComunDeletePrinterRequest extends Request, IValidable {

	//@S interface def {{{
	static class __CenOpeComunDeletePrinter__ extends ExchangeStructure {
		//@M NAME_CONSTRUCTOR
		protected __CenOpeComunDeletePrinter__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Mandatory is passed before repeatable, reversing the parameter order.
			super(strName, bMandatory, bRepeatable);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeStructure complexDefinitions[] = { new Impresora()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		//@M CONSTRUCTOR
		public __CenOpeComunDeletePrinter__() {
			this("cen_ope_comun_delete_printer", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		

		private int nInitialComplexDefinition;
		//@M GETTERS
		public Impresora getImpresora() throws InvalidRequest {
			// Reads only the first impresora instance.
			return (Impresora)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		//@M END_GETTERS

		//@M SETTERS
		//@M END_SETTERS
	}
	//@E interface def }}}

    //@M REQUEST

    Impresora getImpresora() throws InvalidRequest;
    //@M END_REQUEST

    //@S struct def {{{
	static class Impresora extends ExchangeStructure {
		//@M NAME_CONSTRUCTOR
		protected Impresora(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			//@M END_NAME_CONSTRUCTOR

			//just initializes the members
			ExchangeVariable fields[] = { 
				new ExchangeVariable_Long("id_comun_param_impresora", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true)
				};
			// Declared through appendFields rather than appendSimpleDefinitions, so the getters
			// index the fields array from nInitialField.
			nInitialField = appendFields(fields);
		}

		//@M CONSTRUCTOR
		public Impresora() {
			this("impresora", false, false);
			//@M END_CONSTRUCTOR

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		

		private int nInitialField;
		//@M GETTERS
		public long getIdComunParamImpresora() throws InvalidRequest {
			// The value is unboxed to long, so a null value for either field throws
			// NullPointerException instead of returning null.
			return (Long)readFieldValue(fields[nInitialField + 0], true);
		}

		public long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 1], true);
		}

		//@M END_GETTERS

		//@M SETTERS
		//@M END_SETTERS
	}
	//@E struct def }}}

}
