/*
 * Reads a CenSapInsertScheduleS6Batch request. Its root holds one listaInformes section, which
 * contains a repeatable list of Informe entries. The root fetches listaInformes by offset from the
 * base index its registration returned. listaInformes exposes an entry count and access by index,
 * and each Informe exposes five fields read by offset in declaration order. The root also keeps a
 * Session in an instance field, set and read through writeSession and readSession.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

//==============================================================================
public interface ICenSapInsertScheduleS6BatchRequest extends Request, IValidable
{
	  ListaInformes getListaInformes() throws InvalidRequest;
	boolean existsListaInformes();

	// #############################################
	// Implementacion de lectura de la estructura IcenSapInsertScheduleS6Batch
	public static class __CenSapInsertScheduleS6Batch__ extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Base index returned when listaInformes is registered; the getter reads base+0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Held per instance: writeSession replaces it for this instance only.
		 */
		Session SESSION = new Session()
								{protected Session initialValue() {return new Session(); }};
		protected __CenSapInsertScheduleS6Batch__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{new ListaInformes()};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenSapInsertScheduleS6Batch__()
		{
			this("CenSapInsertScheduleS6Batch", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		void writeSession(Session session){SESSION = session;}
		/**
		 * Returns whatever writeSession last stored, or the Session created with the object if
		 * writeSession was never called.
		 */
		Session readSession(){return SESSION;}

		// Propiedades
		  public ListaInformes getListaInformes() throws InvalidRequest
		{
			// Reads instance 0 of the single, non-repeatable listaInformes section.
			return ((ListaInformes)readFinalStructureForRead(this.nInitialComplexDefinition + 0)
					.readInstance(0));
		}
		public boolean existsListaInformes()
		{
			try
			{
				// Gives false for a null section and for an InvalidRequest alike.
				return getListaInformes() != null;
			}
			catch(InvalidRequest errorIgnore)
			{
				return false;
			}
		}

	}
	  public static class ListaInformes extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		protected ListaInformes(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{new Informe()};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public ListaInformes()
		{
			this("listaInformes", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Propiedades
		  public int getInformeCount() throws InvalidRequest
		{
			// Gives the number of Informe entries. With a count of 4, getInforme accepts indexes 0
			// through 3.
			return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Informe getInforme(int i)
				  throws InvalidRequest
		{
			// Index i goes straight to readInstance with no bounds check in this method.
			return (
						(Informe)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(i));
		}
		public boolean existsInforme()
		{
			try
			{
				// True only when the list holds at least one Informe; an empty list gives false.
				return getInformeCount() > 0;
			}
			catch(InvalidRequest errorIgnore)
			{
				return false;
			}
		}

		public static class Informe extends isf.servlets.ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			protected Informe(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Field order sets each getter's offset. For base B, id_template is B+0,
				// descripcion B+1, nombre_informe B+2, tipo_informe B+3 and correo B+4.
				ExchangeVariable[] simpleDefinitions =
				{new ExchangeVariable_Long("id_template", "", true),
					new ExchangeVariable_String("descripcion", "", true),
					new ExchangeVariable_String("nombre_informe", "", true),
					new ExchangeVariable_String("tipo_informe", "", true),
					new ExchangeVariable_String("correo", "", true)};
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public Informe()
			{
				// Named Informe and marked repeatable, so many entries can appear under
				// listaInformes.
				this("Informe", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			// Propiedades
			  public Long getIdTemplate() throws InvalidRequest
  	{ return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false); }

	/**
	 * Like every exists method in Informe, this gives false both for a null field and for an
	 * InvalidRequest from the getter.
	 */
	public boolean existsIdTemplate()
	{
		try
		{
			return getIdTemplate() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public String getDescripcion() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false); }

	public boolean existsDescripcion()
	{
		try
		{
			return getDescripcion() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public String getNombreInforme() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false); }

	public boolean existsNombreInforme()
	{
		try
		{
			return getNombreInforme() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public String getTipoInforme() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false); }

	public boolean existsTipoInforme()
	{
		try
		{
			return getTipoInforme() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public String getCorreo() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false); }

	public boolean existsCorreo()
	{
		try
		{
			return getCorreo() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		}

	}
}
//==============================================================================
