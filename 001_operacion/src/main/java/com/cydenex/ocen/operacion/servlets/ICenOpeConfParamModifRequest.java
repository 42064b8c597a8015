/*
 * Defines a parameter-modification request as a chain: the root holds one
 * CenOpeConfParamModifList, which holds a repeatable list of CenOpeComunParametros rows. Each row
 * has three text descriptions, an id and an optimist_lock value. Every level appends its
 * definitions in a protected constructor and keeps the returned offset. Its public constructor
 * delegates there with a fixed tag and then installs a StructureArrangerNudeImpl over the finished
 * instance. Accessors add their position to that offset, so each single child is reached at offset
 * + 0.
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

/**
 * Esta implementacion es nude que obedece a la siguiente stack:
 * cen_ope_comun_parametros
 */
public interface ICenOpeConfParamModifRequest extends Request, IValidable
{
	public static class __CenOpeConfParamModif__ extends ExchangeStructure
	{
		/**
		 * Offset of the list definition within this root; the accessor reads at offset + 0.
		 */
		private int _IdxCenOpeConfParamModifList;

		protected __CenOpeConfParamModif__(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bIndex, bInLine);
			
			this._IdxCenOpeConfParamModifList = this.appendComplexDefinitions( new ExchangeStructure [] {
				new CenOpeConfParamModifList() });
		}
		public __CenOpeConfParamModif__()
		{
			this ("CenOpeConfParamModif", false, false);
			
			this.writeArranger( new StructureArrangerNudeImpl (this));
		}

		public CenOpeConfParamModifList getCenOpeConfParamModifList() throws InvalidRequest
		{
			// Only instance 0 is read, so each request yields one CenOpeConfParamModifList.
			return (CenOpeConfParamModifList)this.readFinalStructureForRead(this._IdxCenOpeConfParamModifList + 0).readInstance(0);
		}
	}
	public CenOpeConfParamModifList getCenOpeConfParamModifList() throws InvalidRequest;
	
	public static class CenOpeConfParamModifList extends ExchangeStructure
	{
		private int _IdxCenOpeComunParametros;

		protected CenOpeConfParamModifList(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bIndex, bInLine);
			
			this._IdxCenOpeComunParametros = this.appendComplexDefinitions( new ExchangeStructure [] {
				new CenOpeComunParametros() });
		}
		public CenOpeConfParamModifList()
		{
			this ("CenOpeConfParamModifList", true, false);

			// Installed after delegation, so the arranger wraps a list whose child definition is
			// already appended.
			this.writeArranger( new StructureArrangerNudeImpl (this));
		}

		/**
		 * The count and the indexed read both go to the definition at _IdxCenOpeComunParametros +
		 * 0; idx is a position within the list this count measures.
		 */
		public int getCenOpeComunParametrosCount() throws InvalidRequest
		{
			return this.readFinalStructureForRead(this._IdxCenOpeComunParametros + 0).readInstanceCount();
		}
		public CenOpeComunParametros getCenOpeComunParametros( int idx) throws InvalidRequest
		{
			return (CenOpeComunParametros)this.readFinalStructureForRead(this._IdxCenOpeComunParametros + 0).readInstance(idx);
		}
		
		public static class CenOpeComunParametros extends ExchangeStructure
		{
			private int _IdxField;

			protected CenOpeComunParametros(String sTag, boolean bInLine, boolean bIndex)
			{
				super (sTag, bIndex, bInLine);
				// Order here is the getter order: des_parametro1 to des_parametro3 at _IdxField +
				// 0 to + 2, id_comun_parametros at + 3, optimist_lock at + 4.
				this._IdxField = this.appendFields( new ExchangeVariable [] {
					new ExchangeVariable_String ("des_parametro1", "", true),
					new ExchangeVariable_String ("des_parametro2", "", true),
					new ExchangeVariable_String ("des_parametro3", "", true),
					new ExchangeVariable_Long ("id_comun_parametros", "", true),
					new ExchangeVariable_Long ("optimist_lock", "", true)
				});
			}
			public CenOpeComunParametros()
			{
				this ("CenOpeComunParametros", true, true);
				
				this.writeArranger( new StructureArrangerNudeImpl (this));
			}
			public String getDesParametro1() throws InvalidRequest { return (String)this.readFieldValue(this.fields[this._IdxField + 0], false); }
			public String getDesParametro2() throws InvalidRequest { return (String)this.readFieldValue(this.fields[this._IdxField + 1], false); }
			public String getDesParametro3() throws InvalidRequest { return (String)this.readFieldValue(this.fields[this._IdxField + 2], false); }
			/**
			 * The two numeric getters read with true and unbox the Long to a primitive long; the
			 * string getters read with false.
			 */
			public long getIdComunParametros() throws InvalidRequest { return (Long)this.readFieldValue(this.fields[this._IdxField + 3], true); }
			public long getOptimistLock() throws InvalidRequest { return (Long)this.readFieldValue(this.fields[this._IdxField + 4], true); }
		}
	}
}
