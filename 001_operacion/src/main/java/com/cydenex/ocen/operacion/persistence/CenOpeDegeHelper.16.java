package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.domain.CenOpeVertiHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDegeHelper
{

	/* ----------------------------------------------------------------- */
	/**
	 * changeCausesSfiori, Esta funcion realiza el cambio de
	 * la causa del vertido asociado al dege. para realizar dicho cambio se
	 * utiliza el mismo tipo de causa que tiene definido el dege.
	 */
	public static void changeCausesSfiori(CenOpeRqHeaderData header, CenopeDegeDescargos _descDb, CenOpeDegeData estructura_trabajo)
		throws
			NumberFormatException,
			CenBusinessRuleException,
			SQLException,
			GcqsQuerySystemException,
			BusinessRuleException,
			GcgcCorruptedRegisterException,
			InvalidRequest,
			InvalidResult
	{

		// The date is read once, so every vertido updated in this call gets the same update date.
		Date ldFecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		List lVertiDege = new Vector(); // Lista de los registros de la tabla VERTI_DEGE
		CenopeVertiDege pVertiDege = null; // Tabla VERTI_DEGE
		CenopeVertiVertidos pVertido = null; // Tabla VERTI_VERTIDOS
		CenOpeVertiHelper vertiHelper = new CenOpeVertiHelper(header);
		CenopeComunCausa pCausas = null; // Tabla CENOPE_COMUN_CAUSA

		List<CenopePdpPresupuestos> listaFin = new ArrayList<CenopePdpPresupuestos>();

		// When this flag is off, no vertido is changed and no PdP list is set.
		if (CenOpeShared.getOpePDPVertiChangeCause())
		{

			// obtener el id_vertido de la tabla vertiDege a partir del idDegeDescargo
			lVertiDege = CenopeVertiDege.search(header.getConn(), "ID_DEGE_DESCARGO = " + _descDb.getIdDegeDescargo(), "");
			// recorre el vector lVertiDege donde se almacenara el ID_VERTIDO,
			// que es el identificador para relacionar con la tabla de vertido
			// que permitira realizar los cambios
			if (!(lVertiDege.isEmpty()))
			{
				for (int i = 0; i < lVertiDege.size(); i++)
				{
					pVertiDege = (CenopeVertiDege) lVertiDege.get(i);

					pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());

					// Only vertidos whose stored cause differs from the dege's cause id, compared
					// as text, are touched. The value written is the cause's type, not its id. If
					// the cause is not found, the vertido keeps its cause but is still updated and
					// recorded in history.
					if (!(pVertido.getIdCausa().equals(new Long(_descDb.getIdCausa()).toString())))
					{
						pCausas = CenopeComunCausa.read(header.getConn(), _descDb.getIdCausa());
						if (pCausas != null)
						{
							pVertido.setIdCausa(pCausas.getTipo());
						}
						// Actualizar el campo de la tabla VERTI_VERTIDOS
						pVertido.setUpdateDateExtended(ldFecActual);
						// The full class name is recorded as the program that made the update.
						pVertido.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						pVertido.setUpdateUser(String.valueOf(header.getUser().getId()));
						pVertido.setOptimistLock(pVertido.getOptimistLock());
						pVertido.update(header.getConn());

						// insertar el la tabla VERTI_HIST_VERTIDOS
						// el objeto pVertido contiene el valor anterior y el
						// actual del id_causa por lo que se insertara ambos

						vertiHelper.insertHistSpill(pVertido, header.getUser().getId(), header.getConn());

						//Devolver las PdPs
						List<CenopePdpPresupuestos> listaPdPs = vertiHelper.checkPdp(pVertido);
						// This merges the PdPs from every changed vertido, keeping only the first
						// entry for each codigoPdp. For example, [A, B] followed by [B, C] gives
						// [A, B, C].
						for (int j = 0; j < listaPdPs.size(); j++)
						{
							boolean lbEncontrado = false;
							for (int h = 0; h < listaFin.size(); h++)
							{
								if (listaFin.get(h).getCodigoPdp().equals(listaPdPs.get(j).getCodigoPdp()))
								{
									lbEncontrado = true;
								}
							}
							if (lbEncontrado == false)
							{
								listaFin.add(listaPdPs.get(j));
							}
						}
					}
				}
			}
		}
		// The work structure receives the list only when at least one PdP was found. Otherwise any
		// list it already holds is left as it was.
		if (listaFin.size() > 0)
		{
			estructura_trabajo.setListaPdPs(listaFin);
		}
	}

	/* ----------------------------------------------------------------- */
	/**
	 * sendMailWithDocum Funcion para realizar envio de mail con documento
	 * adjunto, en alta o en modificacion del descargo usuario (DEGE)
	 */
	public static void sendMailWithDocum(
		Connection conn,
		long lIdDege,
		long lIdEstado,
		CenOpeRqHeaderData data,
		Vector grupos,
		String sMode)
		throws
			IllegalArgumentException,
			SQLException,
			BusinessRuleException,
			InvalidResult,
			GcqsQuerySystemException,
			InvalidRequest
	{

		Vector vRelat = null;
		String where = null; // String para realizar busqueda
		String sGrupo = null; // Codigo del Nodo
		String sUserEmail = null; // Email de los usuarios del Grupo
		String sEmail = null; // Email de configuracion
		String sGruposEmail = null; // Emails del grupo que se utilizan para enviar

		/* Obtencion del bundle realizada */
		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; // Variable Bundle
		Language language = data.getLanguage(); // Lenguage del servicio
		Country country = data.getCountry(); // Country de la session
		// Realizamos el load del bundle.
		ResourceBundle resourceBundleOpe = ResourceBundle.getBundle(_szBundleClassName, new Locale(
			language.getLanguageCode(),
			country.getCountryCode()));

		CenOpeDegeData._DescargoData descdata = null; // Descrega para la
		// consulta en la tabla dege_detalle

		//Para cada uno de los grupos
		if (grupos != null) // por si los grupos para el mail son nulos
		{
			Log.getInstance().trace("DEGE_DEM, recorremos grupos para realizar envio de mail con documento adjunto.");
			Iterator it = grupos.iterator();
			while (it.hasNext())
			{
				// Every element of grupos must be a _DescargoData, or this cast throws.
				descdata = (CenOpeDegeData._DescargoData) it.next();
				sGrupo = descdata.getCodNodoAsociado();
				// comillas escapadas para el literal SQL
				String sGrupoSql = sGrupo == null ? null : sGrupo.replace("'", "''");
				where = "COD_NODO_ASOCIADO = '" + sGrupoSql + "' AND ID_DEGE_ESTADO = " + lIdEstado;
				vRelat = CenopeDegeConfigEstados.search(conn, where, "");
				// Si el grupo se encuentra como un configEstado con envio
				// de mail...
				if (vRelat != null && !vRelat.isEmpty())
				{
					Log.getInstance().trace(
						"DEGE_sentMailWithDocum, el grupo "
							+ sGrupo
							+ " se encuentra en la tabla Cenope_Dege_Config_Estados para el estado: "
							+ lIdEstado);
					//Se disponen los emails de fijo, de grupos compartidos y de usuarios con
					// permisos..
					sUserEmail = ((CenopeDegeConfigEstados) vRelat.elementAt(0)).getUserEmail();
					sEmail = ((CenopeDegeConfigEstados) vRelat.elementAt(0)).getEmail();
					sGruposEmail = ((CenopeDegeConfigEstados) vRelat.elementAt(0)).getGruposEmail();

					CenOpeRelaHelper helper = new CenOpeRelaHelper();
					String sUserTo = helper.getUserDestino(conn, data, sUserEmail, sEmail, sGruposEmail);

					if (sUserTo != null && !(sUserTo.equalsIgnoreCase("")))
					{
						String[] strTo = null; //usuario del email
						List<String> lisMailTo = new ArrayList<String>();

						//Recorremos los usuarios para enviar a mas de uno
						try
						{
							// Addresses are split on ";" without trimming, so "a@x" and " a@x"
							// count as different recipients. Exact duplicates are dropped and the
							// first-seen order is kept. Trailing empty pieces are discarded by
							// split, but an inner empty piece such as the one in "a;;b" stays in
							// the list.
							strTo = sUserTo.split(_SEPARATOR_MAIL); // split del string destino
							Log.getInstance().trace("sentMailWithDocum, destinatarios del mail: " + sUserTo);

							// se quitan los destinatarios repetidos
							for (int j = 0; j < strTo.length; j++)
							{
								Log.getInstance().trace("Destinatario " + j + " - " + strTo[j]);

								if (!(lisMailTo.contains(strTo[j])))
								{
									lisMailTo.add(strTo[j]);
								}
							}

							strTo = lisMailTo.toArray(new String[] {});

							// This commits all work pending on the connection before the dege is
							// read and the mail is built, so a failure while sending no longer
							// rolls back the data changes made earlier in the same transaction.
							conn.commit();

							//Obtener el DEGE
							CenopeDegeDescargos dege = CenopeDegeDescargos.read(conn, lIdDege);

							//Envio del mail con el informe del detalle
							sendMailInformeDegeDetail(conn, data, resourceBundleOpe, strTo, sGrupo, dege, sMode);

							//Limpieza del string destino
							sUserTo = "";

						}
						catch (BusinessRuleException e)
						{
							// Only BusinessRuleException is converted here; SQL and query
							// exceptions propagate unchanged and stop the remaining groups.
							throw CenOpeTreatExceptions.getBusinessRuleException(e);
						}

					} // fin if usuarios de envio de mail distintos de null
					// ni vacíos...
				} // fin si el Config Estado devuelve algo en la búsqueda...
			} // fin del while para cada grupo
		}
	}

	/* ----------------------------------------------------------------- */
	/**
	 * sendMailInformeDegeDetail : Envio mail cuando creamos o cambiamos un dege
	 *
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param resourceBundleOpe ResourceBundle
	 * @param strTo String[]
	 * @param sGrupo String
	 * @param degeDescargos CenopeDegeDescargos
	 * @param sMode String
	 * @throws CenBusinessRuleException en caso de error.
	 * @throws SQLException en caso de error.
	 * @throws BusinessRuleException en caso de error.
	 * @throws NumberFormatException en caso de error.
	 * @throws InvalidRequest en caso de error.
	 * @throws GcqsQuerySystemException en caso de error.
	 */
	private static void sendMailInformeDegeDetail(
		Connection conn,
		CenOpeRqHeaderData data,
		ResourceBundle resourceBundleOpe,
		String[] strTo,
		String sGrupo,
		CenopeDegeDescargos degeDescargos,
		String sMode)
		throws
			CenBusinessRuleException,
			SQLException,
			BusinessRuleException,
			NumberFormatException,
			InvalidRequest,
			GcqsQuerySystemException
	{
		CenMailHelper objMail = new CenMailHelper(data.getErrBundle()); // Objeto
		// del
		// CenMailHelper
		String strSubject = "";
		String strBody = ""; // Cuerpo del mensaje
		String szFileName = ""; // Nombre del fichero
		String stExtension = "";
		String sWhere = "";
		String sCodDege = "";
		String sCausa = "";
		String nombreInstalacion = "";
		String sEstado = "";

		String sSubjectBundle = "";
		String sBodyBundle = "";
		String sFileNameBundle = "";

		ByteArrayOutputStream baosInformeExcel = null; // Para lanzar a Excel.
		List lstParam = new ArrayList();
		Map hNomBytesDocum = new HashMap();
		CenBdiGenerateReportHelper objReportHelper = new CenBdiGenerateReportHelper();
		ResourceBundle oBundle = null;
		InputStream is = null; // Definimos un inputStream.

		//Vectores y tablas de DEGE
		Vector vDegeDetalle = null;
		Vector vecDesc = null;
		Vector vecDescNodo = null;
		Long lIdZonaHoraria = null;
		CenopeComunCausa pCausas = null;
		CenopeDegeEstadosGen pDegeEstado = null;
		CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
		boolean enableLinkCorreo = false;

		// comillas escapadas para el literal SQL
		String sGrupoSql = sGrupo == null ? null : sGrupo.replace("'", "''");
		sWhere = "COD_NODO_ASOCIADO = '" + sGrupoSql + "' AND ID_DEGE_DESCARGO = " + degeDescargos.getIdDegeDescargo();

		vDegeDetalle = CenopeDegeDetalle.search(conn, sWhere, "");
		if (vDegeDetalle != null && !vDegeDetalle.isEmpty())
		{

			enableLinkCorreo = CenOpeShared.getOpeEnableIndispEmailLink();

			// When several detail rows match the node and dege, only the first supplies the detail
			// id and the user code.
			long lIdDegeDetalle = ((CenopeDegeDetalle) vDegeDetalle.elementAt(0)).getIdDegeDetalle();
			sCodDege = ((CenopeDegeDetalle) vDegeDetalle.elementAt(0)).getCodDegeDescargosUsu();

			vecDesc = CenOpeComunHelper.getElementDesc(sGrupo, data);
			// Element 1 of the description vector is expected to be a vector whose first entry is
			// the installation name.
			vecDescNodo = (Vector) vecDesc.elementAt(1);
			nombreInstalacion = (String) vecDescNodo.elementAt(0);

			//Obtener la descripcion de la causa.
			pCausas = CenopeComunCausa.read(conn, degeDescargos.getIdCausa());
			if (pCausas != null)
			{
				String sCausaDes = pCausas.getDescripcion();
				sCausaDes = relaHelper.getTraductionToDictionary(conn, data, sCausaDes);
				//Concatenamos la causa + descripcion
				sCausa = pCausas.getCodigo();
				sCausa = sCausa.concat(" - ");
				sCausa = sCausa.concat(sCausaDes);
			}

			//Obtener la descripcion del estado
			pDegeEstado = CenopeDegeEstadosGen.read(conn, degeDescargos.getIdDegeEstado());
			if (pDegeEstado != null)
			{
				sEstado = pDegeEstado.getDesEstado();
				sEstado = relaHelper.getTraductionToDictionary(conn, data, sEstado);
			}

			//Cuerpo y asunto del mail
			Object[] argumentSubject =
				{
					nombreInstalacion };
			Object[] argumentBody =
				{
					sCodDege,
					nombreInstalacion,
					sCausa,
					sEstado };

			// si es alta
			if (sMode.equals("INSERT"))
			{
				sSubjectBundle = "DegeMailReportSubjectCreate";
				sBodyBundle = "DegeMailReportBodyCreate";
				sFileNameBundle = "DegeMailReportFileNameCreate";
			}
			// si es modificar
			else if (sMode.equals("CHANGE"))
			{
				sSubjectBundle = "DegeMailReportSubjectChange";
				sBodyBundle = "DegeMailReportBodyChange";
				sFileNameBundle = "DegeMailReportFileNameChange";
			}

			// The subject and the file name both use only the installation name as their argument.
			strSubject = new String("") + ((CenOpeResourceBundle) resourceBundleOpe).getString(sSubjectBundle, argumentSubject);
			strBody = new String("") + ((CenOpeResourceBundle) resourceBundleOpe).getString(sBodyBundle, argumentBody);
			szFileName = new String("")
				+ ((CenOpeResourceBundle) resourceBundleOpe).getString(sFileNameBundle, argumentSubject);

			// Identificador de la plantilla del documento
			long lIdDocum = CenOpeShared.getDemIdDocumTemplateDege();
			//obtenemos el time zone en el que se encuentra el nodo
			lIdZonaHoraria = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(data, sGrupo, true);
			Log.getInstance().info("TimeZone: " + lIdZonaHoraria);
			// The template receives its parameters in this order: detail id, language code,
			// time-zone id. The time zone is unboxed, so a null zone throws.
			lstParam.add(Long.toString(lIdDegeDetalle)); // Id para la plantilla
			lstParam.add(data.getLanguage().getLanguageCode()); // Codigo del
			// lenguaje
			lstParam.add(new Long(lIdZonaHoraria.longValue()).toString()); // Codigo
			// del
			// time
			// zone
			//Devolver un ByteArrayOutputStream
			baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum, lstParam);
			byte[] content = baosInformeExcel.toByteArray();

			CenRqHeaderHelper.getBundleBDI();
			oBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle");
			stExtension = objReportHelper.extensionPlantilla(lIdDocum, conn, oBundle);
			// The template's extension is appended to the bundle name, for example "InformeDege"
			// and "xls" give "InformeDege.xls".
			szFileName = szFileName + "." + stExtension;

			objMail.setBufTo(strTo);

			// The flag is read once at the start, so the HTML body here and the HTML send below
			// are always used together.
			if (enableLinkCorreo)
			{
				StringBuffer strHtmlBody = getHtmlBodyMail(degeDescargos.getIdDegeDescargo(), strBody, sCodDege);
				objMail.setText(strHtmlBody.toString());
			}
			else
			{
				objMail.setText(strBody);
			}

			objMail.setSubject(strSubject);

			is = new ByteArrayInputStream(content);

			// The map key is the attachment name and the value is the stream holding the generated
			// report bytes.
			hNomBytesDocum.put(szFileName, is); // el
			// primer
			// parametro
			// es el
			// nombre
			// del
			// fichero
			objMail.setHNomBytesFich(hNomBytesDocum);

			if (enableLinkCorreo)
			{
				objMail.sendMailHTMLAttachment();
			}
			else
			{
				objMail.sendMailAttachment();
			}

			Log.getInstance().trace("El Mail se ha enviado correctamente");
		}
	}

	/* ----------------------------------------------------------------- */
	/**
	 * Método que genera el HTML para enviar contenido HTML por mail
	 *
	 * @param idparamExt idparamExt
	 * @param strBody strBody
	 * @param sCode sCode
	 * @throws CenBusinessRuleException en caso de error
	 * @return StringBuffer
	 */
	private static StringBuffer getHtmlBodyMail(long idparamExt, String strBody, String sCode) throws CenBusinessRuleException
	{
		StringBuffer strHtmlBody = new StringBuffer();
		StringBuffer strCodeUrl = new StringBuffer();
		StringBuffer strUrlCode = new StringBuffer();
		String sUrl = "";

		sUrl = CenBdiShared.getBdiUrlIngenCrossNavigation();
		// Generamos el codigoUrl
		strUrlCode.append(sUrl);
		// The link has the form "<cross-navigation url>?winExt=dege_det&paramExt=<id descargo>".
		strUrlCode.append("?winExt=");
		strUrlCode.append(_CODE_URL_CROSS);
		strUrlCode.append("&paramExt=");
		strUrlCode.append(idparamExt);

		// codigo unido con la url
		strCodeUrl.append("<a href=");
		strCodeUrl.append(strUrlCode);
		strCodeUrl.append(">");
		strCodeUrl.append(sCode);
		strCodeUrl.append("</a>");

		// Both arguments go through String.replaceAll, so sCode is read as a regular expression
		// and the link as a replacement pattern: a '.' in the code matches any character, and a
		// '$' or '\' in the link is taken as a group reference or escape. Every match in the body
		// is turned into the link.
		strBody = strBody.replaceAll(sCode, strCodeUrl.toString());

		//Montamos el html
		strHtmlBody.append("<html>");
		// The title holds only the character U+FEFF.
		strHtmlBody.append("<title>&#65279;</title>");
		strHtmlBody.append("<p>");
		strHtmlBody.append(strBody);
		strHtmlBody.append("</p>");
		strHtmlBody.append("<br>");
		strHtmlBody.append("</html>");

		return strHtmlBody;
	}

	private static String _id_resto_approval = null;
	private static final long _AUTO_APPROVAL_DEGE = 10412;
	private static final String _AUTO_APPROVE_DEGE_ACTIVE = "0";

	private static final String _ADDRESS_IMAGE = "images/logo_company.bmp"; // Dirección
	// de la imagen
	private static final String _ID_DOCUM = "?ID_DOCUM="; //Parametro del idDocum

	protected static final int _INITIAL_SIZE = 20; //Valor Inicial de Tamaño

	private static final String _TIPO_VARIACION_CAMBIO_STATO = "CAMBIO_STATO"; // Tipo
	// de
	// variación
	// para
	// cuando
	// cambiamos
	// de
	// estado

	private static final String _DATE_FORMAT_1 = "dd/MM/yyyy"; //Formato
	// fecha
	// xx/xx/xxxx
	private static final String _SIMPLE_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss"; // Formato simple todos.

	/**
	 * Nombre de la clase.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper";

	private static final String _BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle"; // Variable
	// del
	// ResourceBundle

	private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG.properties";

	private static final String _CTE_LANGUAGE_CODE = "language_code";
	private static final String _CTE_COUNTRY_CODE = "country_code";

	private static final String _SEPARATOR_MAIL = ";"; // Separador

	private static final String _CODE_URL_CROSS = "dege_det";

}
