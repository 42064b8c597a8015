/*
 * Defines the request for the CenopePadiCCPreviewReport call. It has seven simple variables
 * (cod_central, fecha, elemento, fecha_formateada, url_img, url_logo, perfil_gn) and a Grupos
 * child that holds repeatable grupo entries, each with codigo and descripcion. Constructors append
 * the definitions and keep their start indices, and each getter reads the start index plus a fixed
 * offset, so array order and getter offsets must stay in step. Only getFecha depends on the
 * instance session, because it converts the raw date using the session user's id. Each existsX
 * method returns false for a null value or an InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenopePadiCCPreviewReportRequest extends Request, IValidable
{
	public Grupos getGrupos() throws InvalidRequest;
	public boolean existsGrupos();
	public String getCodCentral() throws InvalidRequest;
	public boolean existsCodCentral();
	public Date getFecha() throws InvalidRequest;
	public boolean existsFecha();
	public String getElemento() throws InvalidRequest;
	public boolean existsElemento();
	public String getFechaFormateada() throws InvalidRequest;
	public boolean existsFechaFormateada();
	public String getUrlImg() throws InvalidRequest;
	public boolean existsUrlImg();
	public String getUrlLogo() throws InvalidRequest;
	public boolean existsUrlLogo();
	public String getPerfilGn() throws InvalidRequest;
	public boolean existsPerfilGn();

	static public class __CenopePadiCCPreviewReport__ extends ExchangeStructure3
	{
		/**
		 * Start of this structure's seven variables; getCodCentral uses offset 0 and getPerfilGn
		 * uses offset 6.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Start of the Grupos child among the complex definitions.
		 */
		private int nInitialComplexDefinition;
                /**
                 * Each instance holds its own session, and getFecha reads its user
                 * to convert dates.
                 */
                Session SESSION = new Session() {
                    @Override
			protected Session initialValue()
			{
				return new Session();
				
			}
		     };

		protected __CenopePadiCCPreviewReport__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			// cod_central, fecha, elemento and perfil_gn get the extra true argument; the three in
			// between do not. Inserting an entry shifts every later offset.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_String("cod_central", "", true),
				new ExchangeVariable_DateTime("fecha", "", true),
				new ExchangeVariable_String("elemento", "", true),
				new ExchangeVariable_String("fecha_formateada", ""),
				new ExchangeVariable_String("url_img", ""),
				new ExchangeVariable_String("url_logo", ""),
				new ExchangeVariable_String("perfil_gn", "", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// Complex definitions are appended after the simple ones and have their own start
			// index.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Grupos()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenopePadiCCPreviewReport__()
		{
			this("CenopePadiCCPreviewReport", false, false);
			// Installs the arranger only after the delegated constructor has registered every
			// definition.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
                
                /**
                 * Replaces the session of this instance only.
                 */
                void writeSession(Session session)
		{
			// getFecha reads the user id from this session, so set the session before the date is
			// read.
			SESSION = session;
		}
		
		Session readSession()
		{
			return SESSION;
		}


		public Grupos getGrupos() throws InvalidRequest
		{
			// grupos is not repeatable, so only instance 0 is read; the group list lives inside
			// it.
			return (Grupos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		
		}
		public boolean existsGrupos()
		{
			try
			{
				return getGrupos() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public String getCodCentral() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);		
		}
		public boolean existsCodCentral()
		{
			try
			{
				return getCodCentral() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public Date getFecha() throws InvalidRequest
		{
                    // Reads the raw date at offset 1, then converts it with the id of the session
                    // user; existsFecha catches only InvalidRequest from this chain.
                    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false),SESSION.getUser().getId());
		}
		public boolean existsFecha()
		{
			try
			{
				return getFecha() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public String getElemento() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);		
		}
		public boolean existsElemento()
		{
			try
			{
				return getElemento() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public String getFechaFormateada() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);		
		}
		public boolean existsFechaFormateada()
		{
			try
			{
				return getFechaFormateada() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public String getUrlImg() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);		
		}
		public boolean existsUrlImg()
		{
			try
			{
				return getUrlImg() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public String getUrlLogo() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);		
		}
		public boolean existsUrlLogo()
		{
			try
			{
				return getUrlLogo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public String getPerfilGn() throws InvalidRequest
		{
			// Offset 6, the last entry of the array, is perfil_gn.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);		
		}
		public boolean existsPerfilGn()
		{
			try
			{
				return getPerfilGn() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


	}

	static public class Grupos extends ExchangeStructure3
	{
		/**
		 * Start index of the single Grupo child.
		 */
		private int nInitialComplexDefinition;

		protected Grupos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Grupo()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Grupos()
		{
			this("grupos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


		public int getGrupoCount() throws InvalidRequest
		{
			// Returns how many grupo instances were read. A caller lists the groups by pairing
			// this count with getGrupo.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Grupo getGrupo(int nIndex) throws InvalidRequest
		{
			return (Grupo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		
		}
		public boolean existsGrupo()
		{
			try
			{
				// No groups and a read failure both give false.
				return getGrupoCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		static public class Grupo extends ExchangeStructure3
		{
			/**
			 * Start of codigo and descripcion. Grupo uses appendFields and the fields array rather
			 * than simpleDefinitions, so its offsets count within fields.
			 */
			private int nInitialField;

			protected Grupo(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] fields = new ExchangeVariable[]
				{
					new ExchangeVariable_String("codigo", "", true),
					new ExchangeVariable_String("descripcion", "", true)
				};
				nInitialField = appendFields(fields);
			}

			public Grupo()
			{
				// true makes grupo repeatable, which matches the count-and-index access in Grupos.
				this("grupo", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}


			public String getCodigo() throws InvalidRequest
			{
				return (String)readFieldValue(fields[nInitialField + 0], false);		
			}
			public boolean existsCodigo()
			{
				try
				{
					return getCodigo() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}


			public String getDescripcion() throws InvalidRequest
			{
				return (String)readFieldValue(fields[nInitialField + 1], false);		
			}
			public boolean existsDescripcion()
			{
				try
				{
					return getDescripcion() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}


		}

	}

}
