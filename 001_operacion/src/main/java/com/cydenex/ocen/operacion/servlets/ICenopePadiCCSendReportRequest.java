/*
 * Defines the request for the CenopePadiCCSendReport call. It is built on ExchangeStructure with
 * StructureArrangerNudeImpl, not on the ExchangeStructure3 and StructureArrangerNudeImpl2 pair
 * that the other request types use. The top structure holds seven simple variables (cod_central,
 * des_central, fecha_formateada, validado, remitente, asunto, mensaje) and a Destinatarios child,
 * which holds repeatable destinatario entries with one email each. Getters read the start index
 * plus a fixed offset. There are no existsX methods, so a read failure reaches callers as
 * InvalidRequest straight from a getter.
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

public interface ICenopePadiCCSendReportRequest extends Request, IValidable
{
	public Destinatarios getDestinatarios() throws InvalidRequest;
	public String getCodCentral() throws InvalidRequest;
	public String getDesCentral() throws InvalidRequest;
	public String getFechaFormateada() throws InvalidRequest;
	public Long getValidado() throws InvalidRequest;
	public String getRemitente() throws InvalidRequest;
	public String getAsunto() throws InvalidRequest;
	public String getMensaje() throws InvalidRequest;

	static public class __CenopePadiCCSendReport__ extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenopePadiCCSendReport__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			// Offsets 0 to 6 follow this order; cod_central and remitente get the extra true
			// argument.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_String("cod_central", "", true),
				new ExchangeVariable_String("des_central", ""),
				new ExchangeVariable_String("fecha_formateada", ""),
				new ExchangeVariable_Long("validado", ""),
				new ExchangeVariable_String("remitente", "", true),
				new ExchangeVariable_String("asunto", ""),
				new ExchangeVariable_String("mensaje", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Destinatarios()
			};
			// Destinatarios is the only complex child and sits at offset 0 from this index.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenopePadiCCSendReport__()
		{
			this("CenopePadiCCSendReport", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public Destinatarios getDestinatarios() throws InvalidRequest
		{
			// Reads instance 0 of destinatarios; the individual recipients are reached through it.
			return (Destinatarios)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		
		}


		public String getCodCentral() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);		
		}


		public String getDesCentral() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);		
		}


		public String getFechaFormateada() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);		
		}


		public Long getValidado() throws InvalidRequest
		{
			// validado is the only Long here, and the cast matches its ExchangeVariable_Long
			// definition.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);		
		}


		public String getRemitente() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);		
		}


		public String getAsunto() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);		
		}


		public String getMensaje() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);		
		}


	}

	static public class Destinatarios extends ExchangeStructure
	{
		/**
		 * Start index of the single Destinatario child.
		 */
		private int nInitialComplexDefinition;

		protected Destinatarios(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Destinatario()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Destinatarios()
		{
			this("destinatarios", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public int getDestinatarioCount() throws InvalidRequest
		{
			// Returns the number of destinatario instances read. Callers walk the recipients by
			// pairing this count with getDestinatario.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Destinatario getDestinatario(int nIndex) throws InvalidRequest
		{
			return (Destinatario)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		
		}

		static public class Destinatario extends ExchangeStructure
		{
			/**
			 * Start of the email field in the fields array.
			 */
			private int nInitialField;

			protected Destinatario(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] fields = new ExchangeVariable[]
				{
					new ExchangeVariable_String("email", "", true)
				};
				nInitialField = appendFields(fields);
			}

			public Destinatario()
			{
				this("destinatario", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			public String getEmail() throws InvalidRequest
			{
				// Offset 0 within fields is email, the only field.
				return (String)readFieldValue(fields[nInitialField + 0], false);		
			}


		}

	}

}
