/*
 * Defines a request for configuring the reception of communications. The root holds one Recep
 * block and a repeatable list of Comunicacion entries, and Recep in turn holds repeatable Receptor
 * and Estado lists. Each structure appends its children or fields in a protected constructor and
 * keeps the returned offset; its public constructor then fixes the tag and installs a
 * StructureArrangerNudeImpl. Accessors reach a child at the offset plus its position in the
 * appended array, so in the root Recep is at offset + 0 and Comunicacion at offset + 1.
 * Comunicacion keeps its values as simple definitions, while Receptor and Estado use fields.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeConfRecepDgRequest extends Request, IValidable
{
	public static class __CenOpeConfRecepDg__ extends ExchangeStructure
	{
		/**
		 * Offset shared by both children: Recep is at _IdxRecep + 0 and the Comunicacion list at
		 * _IdxRecep + 1.
		 */
		private int _IdxRecep;
		
		protected __CenOpeConfRecepDg__(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bIndex, bInLine);
			// Array order sets the offsets the getters use; swapping these two would make getRecep
			// read the Comunicacion definition.
			this._IdxRecep = this.appendComplexDefinitions( new ExchangeStructure [] {
				new Recep(),
				new Comunicacion() });
		}
		public __CenOpeConfRecepDg__()
		{
			this ("CenOpeConfRecepDg", false, false);
			
			this.writeArranger( new StructureArrangerNudeImpl (this));
		}
		
		/**
		 * Reads instance 0 only, so there is one Recep per request, while Comunicacion is counted
		 * and read by index.
		 */
		public Recep getRecep() throws InvalidRequest {	return (Recep)this.readFinalStructureForRead(this._IdxRecep + 0).readInstance(0); }
		public int getComunicacionCount() throws InvalidRequest { return this.readFinalStructureForRead(this._IdxRecep + 1).readInstanceCount(); }
		public Comunicacion getComunicacion( int i) throws InvalidRequest { return (Comunicacion)this.readFinalStructureForRead(this._IdxRecep + 1).readInstance(i); }
	}
	public static class Recep extends ExchangeStructure
	{
		/**
		 * Base offset for the Receptor list (+ 0) and the Estado list (+ 1).
		 */
		private int _IdxComplexDefinition;
		
		protected Recep(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bIndex, bInLine);
			this._IdxComplexDefinition = this.appendComplexDefinitions( new ExchangeStructure [] {
				new Receptor(),
				new Estado() });
		}
		/**
		 * Follows the same pattern as the root: delegation appends the two lists before the
		 * arranger is created over this instance.
		 */
		public Recep()
		{
			this ("Recep", false, false);
			this.writeArranger(new StructureArrangerNudeImpl (this));
		}
		/**
		 * Receptor and Estado are independent lists; each count pairs with the indexed getter at
		 * the same offset.
		 */
		public int getReceptorCount() throws InvalidRequest { return this.readFinalStructureForRead(this._IdxComplexDefinition + 0).readInstanceCount(); }
		public Receptor getReceptor( int idx) throws InvalidRequest { return (Receptor)this.readFinalStructureForRead(this._IdxComplexDefinition + 0).readInstance( idx); }
		public int getEstadoCount() throws InvalidRequest { return this.readFinalStructureForRead(this._IdxComplexDefinition + 1).readInstanceCount(); }
		public Estado getEstado( int idx) throws InvalidRequest { return (Estado)this.readFinalStructureForRead(this._IdxComplexDefinition + 1).readInstance( idx); }

		public static class Receptor extends ExchangeStructure
		{
			private int _IdxField;

			protected Receptor(String sTag, boolean bInLine, boolean bIndex)
			{
				super (sTag, bIndex, bInLine);

				// Field order fixes getter indexes: id_rela_recep_comunic_dg at + 0, the four
				// codes at + 1 to + 4, ind_password at + 5, optimist_lock at + 6 and
				// ind_habilitada at + 7.
				this._IdxField = this.appendFields( new ExchangeVariable [] {
					new ExchangeVariable_Long("id_rela_recep_comunic_dg", "", true),
					new ExchangeVariable_String("cod_instalacion", "", true),
					new ExchangeVariable_String("cod_inst_receptor", "", true),
					new ExchangeVariable_String("cod_inst_emisor", "", true),
					new ExchangeVariable_String("cod_tipo_comunicacion", "", true),
					new ExchangeVariable_Int("ind_password", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_Int("ind_habilitada", "", true) });
			}
			public Receptor()
			{
				this ( "Receptor", true, true);
				this.writeArranger(new StructureArrangerNudeImpl (this));
			}
			/**
			 * Numeric getters read with true and unbox to a primitive; string getters read with
			 * false and return the object as it is.
			 */
			public long getIdRelaRecepComunicDg() throws InvalidRequest {	return ((Long)this.readFieldValue(this.fields[this._IdxField + 0], true)).longValue(); }
			public String getCodInstalacion() throws InvalidRequest {	return (String)this.readFieldValue(this.fields[this._IdxField + 1], false); }
			public String getCodInstReceptor() throws InvalidRequest {	return (String)this.readFieldValue(this.fields[this._IdxField + 2], false); }
			public String getCodInstEmisor() throws InvalidRequest {	return (String)this.readFieldValue(this.fields[this._IdxField + 3], false); }
			public String getCodTipoComunicacion() throws InvalidRequest {	return (String)this.readFieldValue(this.fields[this._IdxField + 4], false); }
			public int getIndPassword() throws InvalidRequest {	return ((Integer)this.readFieldValue(this.fields[this._IdxField + 5], true)).intValue(); }
			public long getOptimistLock() throws InvalidRequest {	return ((Long)this.readFieldValue(this.fields[this._IdxField + 6], true)).longValue(); }
			public int getIndHabilitada() throws InvalidRequest {	return ((Integer)this.readFieldValue(this.fields[this._IdxField + 7], true)).intValue(); }
		}

		public static class Estado extends ExchangeStructure
		{
			private int _IdxField;

			protected Estado(String sTag, boolean bInLine, boolean bIndex)
			{
				super (sTag, bIndex, bInLine);

				// id_rela_estados, ind_relatorio and optimist_lock map to _IdxField + 0, + 1 and +
				// 2.
				this._IdxField = this.appendFields( new ExchangeVariable [] {
					new ExchangeVariable_Long("id_rela_estados", "", true),
					new ExchangeVariable_Int("ind_relatorio", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true) });
			}
			public Estado()
			{
				this ( "Estado", true, true);
				this.writeArranger(new StructureArrangerNudeImpl (this));
			}
			/**
			 * All three Estado values are read with true and unboxed to primitives.
			 */
			public long getIdRelaEstados() throws InvalidRequest {	return ((Long)this.readFieldValue(this.fields[this._IdxField + 0], true)).longValue(); }
			public int getIndRelatorio() throws InvalidRequest {	return ((Integer)this.readFieldValue(this.fields[this._IdxField + 1], true)).intValue(); }
			public long getOptimistLock() throws InvalidRequest {	return ((Long)this.readFieldValue(this.fields[this._IdxField + 2], true)).longValue(); }
		}
	}
	/**
	 * Sibling of Recep in the root; its values live in simpleDefinitions rather than fields, and
	 * its getters index into that array.
	 */
	public static class Comunicacion extends ExchangeStructure
	{
		private int _IdxSimpleDefinition;
		
		protected Comunicacion(String sTag, boolean bInLine, boolean bIndex)
		{
			super (sTag, bIndex, bInLine);
			// Three entries carry a description text as their second argument; the returned offset
			// places id_secuencial_elemento at + 0 and descripcion at + 3.
			this._IdxSimpleDefinition = this.appendSimpleDefinitions( new ExchangeVariable [] {
				new ExchangeVariable_Long("id_secuencial_elemento", "", true),
				new ExchangeVariable_Boolean("despacho", "Indica si en la comunicacion esta implicado el DG", true),
				new ExchangeVariable_String("cod_tipo", "Codigo del tipo de comunicacion; si es mensaje, instruccion o solicitud", true),
				new ExchangeVariable_String("descripcion", "Indica la descripcion de la comunicacion", true) });
		}
		public Comunicacion()
		{
			this ("Comunicacion", true, true);
			
			this.writeArranger(new StructureArrangerNudeImpl (this));
		}
		
		/**
		 * getIdSecuencialElemento and getDespacho read with true and unbox to primitives; the two
		 * string getters below read with false and return the stored reference directly.
		 */
		public long getIdSecuencialElemento() throws InvalidRequest { return ((Long)this.readFieldValue( this.simpleDefinitions[this._IdxSimpleDefinition + 0], true)).longValue();	}
		public boolean getDespacho() throws InvalidRequest { return ((Boolean)this.readFieldValue( this.simpleDefinitions[this._IdxSimpleDefinition + 1], true)).booleanValue(); }
		public String getCodTipo() throws InvalidRequest { return (String)this.readFieldValue( this.simpleDefinitions[this._IdxSimpleDefinition + 2], false); }
		public String getDescripcion() throws InvalidRequest { return (String)this.readFieldValue( this.simpleDefinitions[this._IdxSimpleDefinition + 3], false); }
	}

	/**
	 * @return la estructura Recep
	 */
	public Recep getRecep() throws InvalidRequest;
	/**
	 * @return el número de instancias de la estructura Comunicacion disponibles para lectura
	 */
	public int getComunicacionCount() throws InvalidRequest;
	/**
	 * @param iIndex indice de la estructura Comunicacion que se desea recuperar
	 * @return la estructura Comunicacion en el indice solicitado
	 */
	public Comunicacion getComunicacion(int iIndex) throws InvalidRequest;
}
