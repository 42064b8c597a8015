/*
 * Declares the request contract for cen_ope_de_re_set_estados, read as one estados_descargo_red
 * block holding a repeatable list of parametro entries. Each entry carries an
 * id_dere_config_estados, an ind_relatorio integer and an optimist_lock, read at the base field
 * index plus offsets 0, 1 and 2. Callers take the block from the root, ask getParametroCount for
 * the list size and fetch entries by index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeReSetEstadosRequest extends Request, IValidable
{
	public EstadosDescargoRed getEstadosDescargoRed() throws InvalidRequest;

	public static class __CenOpeDeReSetEstados__ extends ExchangeStructure
	{
		/**
		 * Index returned when EstadosDescargoRed is registered; its getter reads at this index
		 * plus 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeDeReSetEstados__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new EstadosDescargoRed()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeReSetEstados__()
		{
			this("cen_ope_de_re_set_estados", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		public EstadosDescargoRed getEstadosDescargoRed() throws InvalidRequest
		{	return (EstadosDescargoRed) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}

	}

	public static class EstadosDescargoRed extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected EstadosDescargoRed(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			// Parametro is the only child, so the count and the indexed getter both use base+0; a
			// request whose count is 3 has entries at indexes 0, 1 and 2.
			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new Parametro()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public EstadosDescargoRed()
		{
			this("estados_descargo_red", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		public int getParametroCount() throws InvalidRequest
		{	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();}

		public Parametro getParametro(int i) throws InvalidRequest
		{	return (Parametro) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);}

		public static class Parametro extends ExchangeStructure
		{
			private int nInitialField;

			protected Parametro(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				

				// The second field here is ind_relatorio rather than obligatorio; the offsets in
				// the getters below must match this array order.
				ExchangeVariable[] fields = {(ExchangeVariable) new ExchangeVariable_Long("id_dere_config_estados", "", true),(ExchangeVariable) new ExchangeVariable_Int("ind_relatorio", "", true),(ExchangeVariable) new ExchangeVariable_Long("optimist_lock", "")};
				nInitialField = appendFields(fields);
			}

			public Parametro()
			{
				// Passes true for bRepeatable and bMandatory; the enclosing block reads these
				// entries by index.
				this("parametro", true, true);
				this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
			}

			public long getIdDereConfigEstados() throws InvalidRequest
			{	return ((Long)this.readFieldValue(fields[nInitialField + 0], true)).longValue();}

			public int getIndRelatorio() throws InvalidRequest
			{	return ((Integer)this.readFieldValue(fields[nInitialField + 1], true)).intValue();}

			/**
			 * Casts to Long before unboxing, so a stored value of another type raises
			 * ClassCastException.
			 */
			public long getOptimistLock() throws InvalidRequest
			{	return ((Long)this.readFieldValue(fields[nInitialField + 2], true)).longValue();}
		}

	}

}
