/*
 * Defines the request that carries printer records for an update. The root structure, tagged
 * cen_ope_comun_update_printer, registers one Impresora definition as its only child list. It
 * keeps the offset that registration returns, and every list accessor adds to that offset. Each
 * Impresora reads its nine typed values by their position in the array appended in its
 * constructor, so reordering that array shifts every getter. Every existsX method turns an
 * InvalidRequest from its getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Esta implementacion es nude que obedece a la siguiente stack:
 * cen_ope_comun_modulos
 * cen_ope_comun_param_impresora
 */
public interface ICenOpeComunUpdatePrinterRequest extends Request, IValidable
{
	/**
	 * Root of the request; its only child definition is the Impresora list, so one request can
	 * carry several printer records read by position.
	 */
	public static class __CenOpeComunUpdatePrinter__ extends ExchangeStructure3
	{
		/**
		 * Offset returned by appendComplexDefinitions; the Impresora list sits at this offset + 0.
		 */
		private int _IdxImpresora;
	
		protected __CenOpeComunUpdatePrinter__(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bInLine, bIndex);
			
			// The Impresora object passed here serves as the definition of the list; entries are
			// later read from the structure at the stored offset.
			this._IdxImpresora = this.appendComplexDefinitions( new ExchangeStructure [] {
				new Impresora() });
		}
		public __CenOpeComunUpdatePrinter__()
		{
			// Delegates first so the Impresora definition already exists when the arranger is
			// built over this instance.
			this ("cen_ope_comun_update_printer", false, false);
			
			this.writeArranger( new StructureArrangerNudeImpl2 (this));
		}

		/**
		 * SESSION is held per instance, so this replaces the session of this instance only.
		 */
		void writeSession(Session session)
		{
			SESSION = session;
		}
		Session readSession()
		{
			return SESSION;
		}

		/**
		 * Counts the Impresora entries in the list at the stored offset; getImpresora takes a
		 * position within that same list.
		 */
		public int getImpresoraCount() throws InvalidRequest
		{
			return this.readFinalStructureForRead(this._IdxImpresora + 0).readInstanceCount();
		}
		public Impresora getImpresora( int idx) throws InvalidRequest
		{
			return (Impresora)this.readFinalStructureForRead(this._IdxImpresora + 0).readInstance(idx);
		}
		/**
		 * Yields false both for an empty list and when counting throws InvalidRequest, so callers
		 * cannot tell the two cases apart.
		 */
		public boolean existsImpresora()
		{
			try
			{
				return this.getImpresoraCount() > 0;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}

		/**
		 * Starts as an anonymous Session whose initialValue override builds a new plain Session;
		 * writeSession replaces this reference and readSession returns it.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session( );
			}
		};
	}
	
	public static class Impresora extends ExchangeStructure3
	{
		private int _IdxField;

		protected Impresora(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bInLine, bIndex);
			// Field order fixes each getter's index: cod_nodo_asociado is _IdxField + 0 and
			// tipo_tarjeta is _IdxField + 8, so inserting an entry shifts every later getter.
			this._IdxField = this.appendFields( new ExchangeVariable [] {
				new ExchangeVariable_String ("cod_nodo_asociado", "", true),
				new ExchangeVariable_String ("des_impresora", "", true),
				new ExchangeVariable_Long ("id_comun_modulos", ""),
				new ExchangeVariable_Long ("id_comun_param_impresora", ""),
				new ExchangeVariable_Boolean ("ind_activada", "", true),
				new ExchangeVariable_Long ("optimist_lock", ""),
				new ExchangeVariable_Double ("tam_margen_izq", "", true),
				new ExchangeVariable_Double ("tam_margen_sup", "", true),
				new ExchangeVariable_String ("tipo_tarjeta", "")});
		}
		public Impresora()
		{
			this ("impresora", true, false);
			
			this.writeArranger( new StructureArrangerNudeImpl2 (this));
		}
		/**
		 * Object-typed getters pass false as the second argument to readFieldValue, while the
		 * getters that unbox to a primitive pass true.
		 */
		public String getCodNodoAsociado() throws InvalidRequest	{ return (String) this.readFieldValue(this.fields[this._IdxField + 0],	false); }
		/**
		 * Present means the read succeeded and gave a non-null value; an InvalidRequest counts as
		 * absent.
		 */
		public boolean existsCodNodoAsociado()
		{
			try
			{
				return this.getCodNodoAsociado() != null;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		public String getDesImpresora() throws InvalidRequest		{ return (String) this.readFieldValue(this.fields[this._IdxField + 1],	false); }
		public boolean existsDesImpresora()
		{
			try
			{
				return this.getDesImpresora() != null;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		public Long getIdComunModulos() throws InvalidRequest	{ return (Long) this.readFieldValue(this.fields[this._IdxField + 2],	false); }
		public boolean existsIdComunModulos()
		{
			try
			{
				return this.getIdComunModulos() != null;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		public Long getIdComunParamImpresora() throws InvalidRequest	{ return (Long) this.readFieldValue(this.fields[this._IdxField + 3],	false); }
		public boolean existsIdComunParamImpresora()
		{
			try
			{
				return this.getIdComunParamImpresora() != null;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		/**
		 * Returns a primitive by unboxing the Boolean read from _IdxField + 4.
		 */
		public boolean getIndActivada() throws InvalidRequest		{ return (Boolean) this.readFieldValue(this.fields[this._IdxField + 4],	true); }
		/**
		 * There is no null test here: any read that does not throw InvalidRequest counts as
		 * present, unlike the exists checks on object-typed fields.
		 */
		public boolean existsIndActivada()
		{
			try
			{
				this.getIndActivada();
				return true;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		public Long getOptimistLock() throws InvalidRequest		{ return (Long) this.readFieldValue(this.fields[this._IdxField + 5],	false); }
		public boolean existsOptimistLock()
		{
			try
			{
				return this.getOptimistLock() != null;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		/**
		 * Follows the same primitive pattern as getIndActivada: the Double at _IdxField + 6 is
		 * unboxed, and existsTamMargenIzq counts any read that does not throw as present.
		 */
		public double getTamMargenIzq() throws InvalidRequest	{ return (Double) this.readFieldValue(this.fields[this._IdxField + 6],	true); }
		public boolean existsTamMargenIzq()
		{
			try
			{
				this.getTamMargenIzq();
				return true;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		public double getTamMargenSup() throws InvalidRequest	{ return (Double) this.readFieldValue(this.fields[this._IdxField + 7],	true); }
		public boolean existsTamMargenSup()
		{
			try
			{
				this.getTamMargenSup();
				return true;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
		public String getTipoTarjeta() throws InvalidRequest		{ return (String) this.readFieldValue(this.fields[this._IdxField + 8],	false); }
		public boolean existsTipoTarjeta()
		{
			try
			{
				return this.getTipoTarjeta() != null;
			}catch (InvalidRequest x)
			{
				return false;
			}
		}
	}
	/**
	 * @return el número de instancias de la estructura Impresora disponibles para lectura
	 */
	public int getImpresoraCount() throws InvalidRequest;
	/**
	 * @param iIndex indice de la estructura Impresora que se desea recuperar
	 * @return la estructura Impresora en el indice solicitado
	 */
	public Impresora getImpresora(int iIndex) throws InvalidRequest;
	/**
	 * @return true si la estructura Impresora existe para lectura, false en caso contrario
	 */
	public boolean existsImpresora();
}
