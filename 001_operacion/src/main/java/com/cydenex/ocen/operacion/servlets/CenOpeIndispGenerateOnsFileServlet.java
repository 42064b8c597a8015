package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComActi;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComEquipos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComerciales;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;

/**
 * Servlet que genera el archivo XML con la informacion solicitada, para el
 * envio a las distintas entidades con las que comunicarse.
 */
public class CenOpeIndispGenerateOnsFileServlet extends HttpServlet {
	
	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = -6262324887288522532L;
	
	/**
	 * Bundle Key.
	 */
	private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	
	
	/**
	 * Contantes para la consulta de la conexión con la base de datos
	 */
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general";
	private static final String _CTE_DB = "dbProfileName";

	/**
	 * Constantes para el tratamiento de los tipos de errores.
	 */
	private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
	private static final String CTE_BUNDLE_NAME = "baseNameBundle";
	private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
	 
	/**
	 * Parámetros de la petición.
	 */
	private static final String _PARAM_COD_INSTALACION = "COD_INSTALACION";
	
	/**
	 * Constantes para la generación del XML para ONS.
	 */
	private static final String _BLANK = "";
	private static final String _DEFAULT_DATA = "01/01/0001";
	private static final String _DEFAULT_HOUR_MIN = "00:00";
	private static final String _VALUE_YES = "S";
	private static final String _VALUE_NO = "N";
	private static final String _ERROR_NODE_BEGIN = "<ERROR>";
	private static final String _ERROR_NODE_END = "</ERROR>";
	private static final String _SEPARE_CODE = "#";

	/*
	 * Error para cancelar la generacion de fuera.
	 */
	private static final String _ONS_XML_ERROR = "GenerationOnsXmlIndspError";
	private static final String _ONS_XML_FIELD_ERROR = "GenerationOnsXmlFieldError";
	private static final String _ONS_XML_NOT_FOUND_ERROR = "GenerationOnsXmlNotFounddError";
	
	
	/**
	 * Delega la peticion GET en doPost.
	 */
	 public void doGet (HttpServletRequest req, HttpServletResponse res) throws IOException{
	        doPost(req, res);
	 } 		 
		/**
		 *
		 * Returns a String that represents the value of this object.
		 * <p>
		 * (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return ObjectAnalyzer.toString(this, false, true);
		}   

		
		/**
		 * This method serves as the callback for the servlet. Doing pre and post
		 * condition. Delegating and nesting the request to the domain.
		 * 
		 * @param req -
		 *            Wraps the request to the servlet.
		 * @param res -
		 *            Wraps the response from the servlet.
		 * @throws IOException
		 */
		 public void doPost (HttpServletRequest req, HttpServletResponse res) throws IOException {
			 
		        // Creacion de las variables locales.
		    	Pool refPool = null;
		    	Connection conn = null;
		        String strMessage = " ";
				String strExtendedMessage = " "; 
		        ResourceBundle errorBundle = null;
		        String profileDb = null;
		        CenOpeRqHeaderData cenOpeHeader = null;
		        String strXml = "";
				String strXmlValidate = "";

				String arrParams[] = null; 
			    String arrIdsInds[] = null; 

			    int count = 0, j = 0; 
				boolean booGotError = false;
				
				try {					 
					Enumeration<String> parametros = req.getParameterNames(); 

					// Obtenemos el número total de parámetros  
					while (parametros.hasMoreElements())   
					{ 
						parametros.nextElement(); 
						count++;   
					} 
				 
					parametros = req.getParameterNames(); 
					// Necesitaremos ordenar los parámetros de forma que 
					// quede el COD_INSTALACION el primero de todos. 
					arrParams = new String[count]; 
					arrIdsInds = new String[count]; 

					while (parametros.hasMoreElements())   
					{ 
						// Añadimos el nombre de cada parámetro al array que 
						// contendrá todos los parámetros 
						arrParams[j] = parametros.nextElement(); 
						j++; 
					} 

					// Sorting by name puts the parameters in a fixed order. The loop below skips
					// index 0, so the first name in sorted order is never read as an
					// indisponibility id.
					Arrays.sort(arrParams); 
					 
					String strCodInstalacion = req.getParameter(_PARAM_COD_INSTALACION); 
					 
					//Asignamos los id de los indisponibles para poder mostrarlos
					for (j=0; j<count; j++)
					{
						// Values are read for every parameter, COD_INSTALACION included at its
						// sorted position, so arrIdsInds is aligned with arrParams.
						arrIdsInds[j] = req.getParameter(arrParams[j]);
					}
					
					// Obtención de la cuenta de conexion con la base de datos.
		            profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL, _CTE_DB);
		            
		            //Obtenemos el objeto bundle para el tratamiento de errores.
		            errorBundle = getErrorBundleOPE(req);
		            
					// Un pool de conexiones debe ser proporcionado en cada invocacion
					refPool = Pool.getInstance();
					// Conectamos con la base de datos
					conn = refPool.getConnection(profileDb,
							getClass().getName());
					conn.setAutoCommit(false);	
		            
		           
					String strArchivo = "Report";

					// Inicializamos las cabeceras de la respuesta
					res.setHeader("expires", "0");
					res.setHeader("Pragma", "public");
					res.setHeader("Cache-Control",		"must-revalidate, post-check=0, pre-check=0");
					res.setHeader("max-age", "0");
					res.setContentType("application/xml");
					 
					// Asignamos el nombre del informe al XML que se generará. 
					res.setHeader ("Content-Disposition", "inline; filename=\"" + strArchivo + ".xml\"");
					 
					// At least two parameters are required: COD_INSTALACION plus one or more
					// indisponibility ids.
					if(strCodInstalacion!=null && (!strCodInstalacion.trim().equals("")) && count >=2){ 
						
						//2.	Cabecera genérica do XML
						strXml = setXmlStart();
						
						 // Starts at 1, so arrIdsInds[0] is never passed to generateXML. Every
						 // later value must parse as a long, or NumberFormatException reaches the
						 // catch below.
						 for(j=1;j<count;j++){
							 strXml = generateXML(conn,errorBundle,strXml,strCodInstalacion,arrIdsInds[j]);
							 // A generator signals failure by returning a string that begins with
							 // <ERROR> in place of the XML built so far. The partial document is
							 // discarded and no further ids are processed.
							 if(strXml.startsWith(_ERROR_NODE_BEGIN))
								 break;
						 }
						
						// Comprobamos que no se han generado errores en el XML para terminar la ejecución del servlet.
						if (strXml.startsWith(_ERROR_NODE_BEGIN)) { 
							strXml = generateXmlError(strXml);
							setErrorXml(res, strXml, conn);
						} else {
							strXml = setXmlEnd(strXml);
							Log.getInstance().detail("Generado el XML para envío a ONS.");
							Log.getInstance().detail(strXml);
							// 3.	Validar o XML contra a o XSD
							strXmlValidate = validateXmlvsXsd(strXml, conn);
							// An empty string means the document parsed and passed the schema. Any
							// other value is the stack trace of the failure.
							if(strXmlValidate.equals("")){
								Log.getInstance().detail("Validado el XML generado.");
								// 4.	Envío del XML en la respuesta. 
								sendXML(res,strXml,conn);
							}
							else{
								// The stack trace can contain '<' and '&', so it is escaped before
								// being placed inside the ERROR node.
								strXml = _ERROR_NODE_BEGIN + escapeXml(strXmlValidate) + _ERROR_NODE_END;
								strXml = generateXmlError(strXml);
								setErrorXml(res, strXml, conn);						}
							}
					} 
					else{ 
						// count below 2 means no id was sent. Otherwise COD_INSTALACION is missing
						// or blank.
						if(count<2) Log.getInstance().trace("No se ha recibido los parametros ID_INDISP");
						else Log.getInstance().trace("No se ha recibido el parametro " + _PARAM_COD_INSTALACION); 
						
						// En vez de salir con ERROR, obtenemos la estructura vacía del XML.  
						strXml = setXmlStart(); 
						strXml = _ERROR_NODE_BEGIN + "ERROR NO SE HAN INTRODUCIDO PARAMETROS OBLIGATORIOS"  + _ERROR_NODE_END;  
						strXml = generateXmlError(strXml);
						setErrorXml(res, strXml, conn);
					}
				} catch (Exception e) {
					e.printStackTrace();
					booGotError = true;
					strMessage = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
					Log.getInstance().error(Exception_helper.getStackTrace( e ));					
				
				} catch (Throwable e) {
					e.printStackTrace();
					booGotError = true;
					strMessage = cenOpeHeader.getErrBundle().getString(_ERRORWHILEEXECUTINGMETHOD);
					Log.getInstance().error(Exception_helper.getStackTrace( e ));					
				} finally{
					
					// The connection is returned to the pool on every path. conn is nulled, so the
					// error write below receives null, which setErrorXml does not use.
					if (conn != null) {
						refPool.freeConnection(profileDb,
								getClass().getName(), conn);
						conn = null;
					}
				}
				
				// Runs after the connection has been released, so the error response needs no
				// database access.
				if (booGotError) {
					strXml = _ERROR_NODE_BEGIN + escapeXml(strMessage + ".\n " + strExtendedMessage) + _ERROR_NODE_END;
					strXml = generateXmlError(strXml);
					setErrorXml(res, strXml, conn);
				}
		}

		
		 /**
		  * Opens the root element. Its default namespace applies to every unprefixed child
		  * element, and the schema used in validateXmlvsXsd must target that namespace for
		  * validation to match.
		  */
		 private static String setIntervencoes(String sXml){
			 
			 String strResult = sXml;
			 
			 strResult = strResult + "\n<INTERVENCOES " + "xmlns=" ;
			 strResult = strResult + "'Intervencao.xsd'>";
			 
			 return strResult;
		 }
		 
		 /**
		  * Replaces the five XML-special characters with entities. For example, a<b & 'c' becomes
		  * a&lt;b &amp; &apos;c&apos;. A null input returns null, and String.concat of that null
		  * throws NullPointerException.
		  */
		 private static String escapeXml(String value) {
			 if (value == null)
				 return null;
			 StringBuilder sb = new StringBuilder(value.length());
			 for (int i = 0; i < value.length(); i++) {
				 char c = value.charAt(i);
				 switch (c) {
					 case '&': sb.append("&amp;"); break;
					 case '<': sb.append("&lt;"); break;
					 case '>': sb.append("&gt;"); break;
					 case '"': sb.append("&quot;"); break;
					 case '\'': sb.append("&apos;"); break;
					 default: sb.append(c);
				 }
			 }
			 return sb.toString();
		 }

		 /**
		  * Appends the GERAL section. When a mandatory field is null or empty, it returns an
		  * <ERROR> string that replaces the whole accumulated XML. A value made only of spaces
		  * passes the check. This runs first, so later sections can rely on tipoRegistro being
		  * non-empty and on indpComerciales being non-null.
		  */
		 private static String setGeral(Connection conn, CenopeIndispComerciales indpComerciales, ResourceBundle errorBundle, String sXml) throws CenBusinessRuleException {
			 
			 String strResult = sXml;			
			String sIndsMensaje = " ";
			String sIFieldMensaje = " ";
			String codIndisp = " ";
			
			 sIndsMensaje = errorBundle.getString( _ONS_XML_ERROR );
			 sIFieldMensaje = errorBundle.getString( _ONS_XML_FIELD_ERROR );
			 
			 // When the record is null, codIndisp keeps its initial single space, so the not-found
			 // message ends with that space.
			 if (indpComerciales != null) {
					codIndisp = indpComerciales.getCodIndisp();
				    //Variables de la secion GERAL.
				    String  tipoResgistro = indpComerciales.getTipoRegistro();
				    String  agenteSolicitante = indpComerciales.getAgenteSolicitante();
				    String  agenteResponsable = indpComerciales.getAgenteResponsable();
				    String  tiempoRetorno = indpComerciales.getTiempoRetorno();
				    String  servicios = indpComerciales.getServicios();
				    String  observaciones = indpComerciales.getObservaciones();
				    
				 	strResult = strResult + "\n" + "<GERAL>" + "\n";
					//Realizamos el control de los campos obligatorios.
					if(tipoResgistro != null && !tipoResgistro.equals("")) 
						strResult = strResult + "<tipocadastro>" + escapeXml(tipoResgistro) + "</tipocadastro>" + "\n";
					else{
						strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<tipocadastro>" + _ERROR_NODE_END;
						return strResult;
					}
					
					if(agenteSolicitante != null && !agenteSolicitante.equals(""))
						strResult = strResult + "<agentesolicitante>" + escapeXml(agenteSolicitante) + "</agentesolicitante>" + "\n";
					else{
						strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<agentesolicitante>" + _ERROR_NODE_END;
						return strResult;
					}
					 
					if(agenteResponsable != null && !agenteResponsable.equals(""))
						strResult = strResult + "<agenteresponsavel>" + escapeXml(agenteResponsable) + "</agenteresponsavel>" + "\n";
					else{
						strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<agenteresponsavel>" + _ERROR_NODE_END;
						return strResult;
					}
					
					strResult = strResult + "<numerodoagente>" + _BLANK + "</numerodoagente>" + "\n";			
					
					//Se genera el temporeturno
					if(tipoResgistro.equals(CenOpeShared.getCodTipoRegIngeIndispCom()))
						 strResult = strResult.concat("<tempoderetorno>").concat(CenOpeShared.getOnsTiempoRetorno()).concat("</tempoderetorno>\n");
					else{
						 // Reached only for record types other than the one returned by
						 // getCodTipoRegIngeIndispCom(). For those types, tempoderetorno comes
						 // from the record and is mandatory.
						 if(tiempoRetorno != null && !tiempoRetorno.equals(""))
								strResult = strResult + "<tempoderetorno>" + escapeXml(tiempoRetorno) + "</tempoderetorno>" + "\n";
							else{
								strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<tempoderetorno>" + _ERROR_NODE_END;
								return strResult;
							}
					 }		 
					// servicios and observaciones are optional but must not be null, because
					// concat of the null returned by escapeXml throws NullPointerException and
					// ends the request in doPost's catch.
					strResult = strResult.concat("<servicos>").concat(escapeXml(servicios)).concat("</servicos>\n");
					strResult = strResult.concat("<geralobservacoes>").concat(escapeXml(observaciones)).concat("</geralobservacoes>\n"); 
					strResult = strResult + "</GERAL>" + "\n";
				}
				else{
					sIndsMensaje = errorBundle.getString(_ONS_XML_NOT_FOUND_ERROR);
					strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + _ERROR_NODE_END;
				}
				 
			 return strResult;
		 }

		 /**
		  * Appends one EQUIPAMENTO element per equipment row of the indisponibility. Rows whose
		  * element id is not positive are skipped without any output. If every row is skipped, the
		  * intervention has no EQUIPAMENTO at all.
		  */
		 private static String setEquipamento(Connection conn, CenopeIndispComerciales indpComerciales, ResourceBundle errorBundle, String sXml, long idIndisp) throws CenBusinessRuleException{
			
			String sIndsMensaje = " ";
			String sIFieldMensaje = " ";
			String codIndisp = " ";
			String strResult = sXml;
			List lstIndsp = null;
			List lIndipsComActi = null;
			CenopeIndispComActi pIndispComActi = null;
			String actMinima = "";
			
			 sIndsMensaje = errorBundle.getString(_ONS_XML_ERROR);
			 sIFieldMensaje = errorBundle.getString(_ONS_XML_FIELD_ERROR);
			 // indpComerciales is not null here, because generateXML stops when setGeral reports
			 // the missing record.
			 codIndisp = indpComerciales.getCodIndisp();
			 // idIndisp is a long, so this clause only ever holds digits and an optional minus
			 // sign.
			 String whereIndisp  = "ID_INDISP = " + idIndisp;

			 try {
					lstIndsp = CenopeIndispComEquipos.search(conn, whereIndisp, null);
					// An indisponibility with no equipment rows cancels the whole generation.
					if(lstIndsp.isEmpty()){
						strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<EQUIPAMENTO>" + _ERROR_NODE_END;
						return strResult;
					}
					else{
						for(int i=0;i<lstIndsp.size();i++){
							CenopeIndispComEquipos rowIndispComEquip = (CenopeIndispComEquipos)lstIndsp.get(i);
							boolean equipamientoPrincipal = rowIndispComEquip.getEquipoPrincipal();
							boolean operacionRed = rowIndispComEquip.getOperacionRed(); 
						    String agentePropietario = rowIndispComEquip.getAgentePropietario();
						    String familia = rowIndispComEquip.getCodFamilia();
							String instalacion = rowIndispComEquip.getCodInstalacion();
							String equipamiento = rowIndispComEquip.getCodEquipo();
							String restriccionOperativa = String.valueOf(rowIndispComEquip.getRestriccionOperativa());
							boolean actMantenimiento = rowIndispComEquip.getActividadMant();
							boolean flgMantenimiento = rowIndispComEquip.getFlgMantenimiento();
							
							lIndipsComActi = CenopeIndispComActi.search(conn, "ID_INDISP_COM_EQUIPO = " + rowIndispComEquip.getIdIndispComEquipo(), null);
							
							// Reset for each equipment row so that minimum activities do not carry
							// over between rows.
							actMinima = ""; 
						         
						     // Codes are joined with '#', for example 3 and 7 give 3#7. The == ""
						     // test below compares references. It holds only while actMinima is
						     // still the literal assigned above, which is true until the first
						     // code is appended.
						     for(int j=0;j<lIndipsComActi.size();j++){ 
								pIndispComActi = (CenopeIndispComActi) lIndipsComActi.get(j);
						 
								//Comprobamos si es la primera actividad mínima seleccionada o no. 
								if(actMinima == "") 
									actMinima = Long.toString(pIndispComActi.getCodAtivMinima()); 
								else 
									actMinima = actMinima + "#" + Long.toString(pIndispComActi.getCodAtivMinima());} 
						    
							// moduloGral must not be null, because equals("") is called on it
							// below. An empty value means no general module: N and an empty
							// estacao.
							String moduloGral = rowIndispComEquip.getEstModuloGral();
							
							//Obtenemos el nombre del elemento.
							//		Obtenemos el identificativo del elemento asociado al equipamiento de indisponibilidad.					 
							Long longIdElem = rowIndispComEquip.getIdSecuencialElementos();
							// Unboxing throws NullPointerException when the element id is null.
							if (longIdElem > 0){
								strResult = strResult + "<EQUIPAMENTO>" + "\n";
								//obtenemos el valor de equipamiento principal  
								if(equipamientoPrincipal)
									strResult = strResult + "<equipamentoprincipal>" + _VALUE_YES + "</equipamentoprincipal>" + "\n";
								else
									strResult = strResult + "<equipamentoprincipal>" + _VALUE_NO + "</equipamentoprincipal>" + "\n";
							
								//obtenemos el valor de operacionRed.  
								if(operacionRed)
									strResult = strResult + "<redeoperacao>" + _VALUE_YES + "</redeoperacao>" + "\n";
								else
									strResult = strResult + "<redeoperacao>" + _VALUE_NO + "</redeoperacao>" + "\n";
							
								//Controlamos si el agentePropietario obligatorio lo es. En caso que no me cancele la generación del XML.
								if(agentePropietario != null && !agentePropietario.equals(""))
									strResult = strResult + "<agenteproprietario>" + escapeXml(agentePropietario) + "</agenteproprietario>" + "\n";
								else{
									// A missing mandatory equipment field discards the whole XML,
									// including equipment rows already written.
									strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<agenteproprietario>" + _ERROR_NODE_END;
									return strResult;
								}
								//Controlamos si la familia obligatorio lo es. En caso que no me cancele la generación del XML.
								if(familia != null && !familia.equals(""))
									strResult = strResult + "<familia>" + escapeXml(familia) + "</familia>" + "\n";
								else{
									strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<familia>" + _ERROR_NODE_END;
									return strResult;
								}
								//Controlamos si instalacion obligatorio lo es. En caso que no me cancele la generación del XML.
								if(instalacion != null && !instalacion.equals(""))
									strResult = strResult + "<instalacao>" + escapeXml(instalacion) + "</instalacao>" + "\n";
								else{
									strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<instalacao>" + _ERROR_NODE_END;
									return strResult;
								}
								//Controlamos si equipamiento obligatorio lo es. En caso que no me cancele la generación del XML.
								if(equipamiento != null && !equipamiento.equals(""))
									strResult = strResult + "<equipamento>" + escapeXml(equipamiento) + "</equipamento>" + "\n";
								else{
									strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<equipamento>" + _ERROR_NODE_END;
									return strResult;
								}
								strResult = strResult + "<detalhamento>" + _BLANK + "</detalhamento>" + "\n";
								strResult = strResult + "<valorrestricaooperativa>" + restriccionOperativa + "</valorrestricaooperativa>" + "\n";						
							
								//obtenemos el valor de actMantenimiento.  
								if(actMantenimiento)
									strResult = strResult + "<manutencao>" + _VALUE_YES + "</manutencao>" + "\n";
								else
									strResult = strResult + "<manutencao>" + _VALUE_NO + "</manutencao>" + "\n";
							
								//obtenemos el valor de flgMantenimiento.  
								if(flgMantenimiento)
									strResult = strResult + "<ativmanutencao>" + _VALUE_YES + "</ativmanutencao>" + "\n";
								else
									strResult = strResult + "<ativmanutencao>" + _VALUE_NO + "</ativmanutencao>" + "\n";
		
								//obtenemos el valor de actMinima. Y el valor flagativminima 
								if(actMinima.equals("")){
									strResult = strResult + "<flagativminima>" + _VALUE_NO + "</flagativminima>" + "\n";
									strResult = strResult + "<ativminima>" + _BLANK + "</ativminima>" + "\n";
								}else {
									strResult = strResult + "<flagativminima>" + _VALUE_YES + "</flagativminima>" + "\n";
									strResult = strResult + "<ativminima>" + actMinima + "</ativminima>" + "\n";
								}
								
								//Obtenemos el desc_equipamento.
								CenbdeElementos pElem = CenbdeElementos.read(conn, longIdElem);
								// nomFuncional must not be null, for the same concat reason as the
								// optional text fields.
								String nomFuncional = pElem.getNomFuncional();
								strResult = strResult.concat("<desc_equipamento>").concat(escapeXml(nomFuncional)).concat("</desc_equipamento>\n");				
								
								strResult = strResult + "<eqpreservasubstituieqpredebasica>" + _BLANK + "</eqpreservasubstituieqpredebasica>" + "\n";
								strResult = strResult + "<intervencaoeqptitular_id>" + _BLANK + "</intervencaoeqptitular_id>" + "\n";
								strResult = strResult + "<modulocontroleindisponivel>" + _BLANK + "</modulocontroleindisponivel>" + "\n";
								
								//obtenemos el valor de moduloGral.  
								if(moduloGral.equals("")){
									strResult = strResult + "<intervencaomodulogeral>" + _VALUE_NO + "</intervencaomodulogeral>" + "\n";
									strResult = strResult + "<estacao>" + _BLANK + "</estacao>" + "\n";
								}
								else{
									strResult = strResult + "<intervencaomodulogeral>" + _VALUE_YES + "</intervencaomodulogeral>" + "\n";
									strResult = strResult + "<estacao>" + escapeXml(moduloGral) + "</estacao>" + "\n";
								}
								strResult = strResult + "<franquia1080horas>" + _BLANK + "</franquia1080horas>" + "\n";
								strResult = strResult + "<ensaiocapacidadegeracao>" + _BLANK + "</ensaiocapacidadegeracao>" + "\n";					
								strResult = strResult + "</EQUIPAMENTO>" + "\n";
							}
						}
					}
		        } catch (SQLException e) {
		        	// Any SQLException from the equipment or activity lookups becomes an error
		        	// node. The exception details are not included.
		        	strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + "<SQLException>" + _ERROR_NODE_END;
		        	return strResult;
				}
			 
			 return strResult;
		 }
		 
		 
		 /**
		  * Appends the PROGRAMACAO section: type, then start date and time, then end date and
		  * time, all in the order the schema sequence expects.
		  */
		 private static String setProgramacao(Connection conn, CenopeIndispComerciales indpComerciales, ResourceBundle errorBundle, String sXml) throws CenBusinessRuleException{
			
			String sIndsMensaje = " ";
			String sIFieldMensaje = " ";
			String codIndisp = " ";
			 
			 sIndsMensaje = errorBundle.getString(_ONS_XML_ERROR);
			 sIFieldMensaje = errorBundle.getString(_ONS_XML_FIELD_ERROR);
			 
			 // The formats are created on each call because SimpleDateFormat is not thread-safe
			 // and one servlet instance serves concurrent requests.
			 String strResult = sXml;
			//Variables de la secion PROGRAMACAO.
			SimpleDateFormat formatHorMin = new SimpleDateFormat("HH:mm");
			SimpleDateFormat formatDiaMes = new SimpleDateFormat("dd/MM/yyyy");
		    String  tipoResgistro = indpComerciales.getTipoRegistro();
		    codIndisp = indpComerciales.getCodIndisp();
		    String  tipoProgramacion = indpComerciales.getTipoProgramacion();
		    // Both timestamps must be non-null, because format throws NullPointerException on
		    // null. That includes the end timestamp, even for record types whose end is written as
		    // a fixed default.
		    Timestamp timeFecHorIni = indpComerciales.getFecHorIniTs();
		    Timestamp timeFecHorFin = indpComerciales.getFecHorFinTs();
		    
		    String horasMinIni = formatHorMin.format(timeFecHorIni);
		    String horasMinFin = formatHorMin.format(timeFecHorFin);
		    String diaMesIni = formatDiaMes.format(timeFecHorIni);
		    String diaMesFin = formatDiaMes.format(timeFecHorFin);
		    
		    strResult = strResult + "<PROGRAMACAO>" + "\n";
		    
		  //Se genera el programacao-tipo 
			if(tipoResgistro.equals(CenOpeShared.getCodTipoRegIngeIndispCom()))
				 strResult = strResult.concat("<programacaotipo>").concat(CenOpeShared.getCodTipoEjecucionContinua()).concat("</programacaotipo>\n"); 
			else{
				 if(tipoProgramacion != null && !tipoProgramacion.equals(""))
						strResult = strResult + "<programacaotipo>" + escapeXml(tipoProgramacion) + "</programacaotipo>" + "\n";
					else{
						strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<programacaotipo>" + _ERROR_NODE_END;
						return strResult;
					}
			 }
		    
		    strResult = strResult + "<diaexceto>" + _BLANK + "</diaexceto>" + "\n";
		    strResult = strResult + "<progrobservacoes>" + _BLANK + "</progrobservacoes>" + "\n";
		    
		    
		    if(diaMesIni != null && !diaMesIni.equals(""))
				strResult = strResult + "<datainicio>" + diaMesIni + "</datainicio>" + "\n";
			else{
				strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<datainicio>" + _ERROR_NODE_END;
				return strResult;
			}
			// Se generan los datos de inicio y fin correspondientes.
			if(horasMinIni != null && !horasMinIni.equals(""))
				strResult = strResult + "<horainicio>" + horasMinIni + "</horainicio>" + "\n";
			else{
				strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<horainicio>" + _ERROR_NODE_END;
				return strResult;
			}
			// For the type returned by getCodTipoRegIngeIndispCom(), the end date and time are the
			// fixed defaults _DEFAULT_DATA and _DEFAULT_HOUR_MIN, and the record's end timestamp
			// does not appear in the output.
			if(tipoResgistro.equals(CenOpeShared.getCodTipoRegIngeIndispCom())){
				strResult = strResult + "<datafim>" + _DEFAULT_DATA + "</datafim>" + "\n";
				strResult = strResult + "<horafim>" + _DEFAULT_HOUR_MIN + "</horafim>" + "\n";
			}
			else{
				if(diaMesFin != null && !diaMesFin.equals(""))
					strResult = strResult + "<datafim>" + diaMesFin + "</datafim>" + "\n";
				else{
					strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<datafim>" + _ERROR_NODE_END;
					return strResult;
				}
				if(horasMinFin != null && !horasMinFin.equals(""))
					strResult = strResult + "<horafim>" + horasMinFin + "</horafim>" + "\n";
				else{
					strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<horafim>" + _ERROR_NODE_END;
					return strResult;
				}
			}
			strResult = strResult + "</PROGRAMACAO>" + "\n";
			 
			 return strResult;
		 }
		 
		 
		 /**
		  * Appends the CARACTERIZACAO section. natureza and tipointervencao are always mandatory.
		  * caracterizacao is mandatory except for the type returned by
		  * getCodTipoRegIngeIndispCom(), which gets a fixed default.
		  */
		 private static String setCaracterizacao(Connection conn, CenopeIndispComerciales indpComerciales, ResourceBundle errorBundle, String sXml) throws CenBusinessRuleException{
			
			String sIndsMensaje = " ";
			String sIFieldMensaje = " ";
			String codIndisp = " ";
			 
			 sIndsMensaje = errorBundle.getString(_ONS_XML_ERROR);
			 sIFieldMensaje = errorBundle.getString(_ONS_XML_FIELD_ERROR);
			 
			 String strResult = sXml;
			 
			String  tipoResgistro = indpComerciales.getTipoRegistro();
			codIndisp = indpComerciales.getCodIndisp(); 
			String naturaleza = indpComerciales.getCodNaturaleza();
			String antecedentes = indpComerciales.getAntecedentes();
			String tipoIntervencion = indpComerciales.getCodTipoIntervencion();
			String catacterizacion = indpComerciales.getCodCaracterizacion();
			String paradaReisgo = indpComerciales.getParadaRiesgo();
			String condiClimaticas = indpComerciales.getCodClimaticas();
			String periodoNocturno = indpComerciales.getPeriodoNocturno();
			String justifica15 = indpComerciales.getAntAnticipacion();
			boolean corteCarga = indpComerciales.getFlgCorte();
			boolean multiPerdidas = indpComerciales.getFlgMultiPerdidas();
			
			
			
			 
			 strResult = strResult + "<CARACTERIZACAO>" + "\n";
			
			//Controlamos si natureza obligatorio lo es. En caso que no me cancele la generación del XML.
			if(naturaleza != null && !naturaleza.equals(""))
				strResult = strResult + "<natureza>" + escapeXml(naturaleza) + "</natureza>" + "\n";
			else{
				strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<natureza>" + _ERROR_NODE_END;
				return strResult;
			}
			
		     // antecedentes, paradaRiesgo, codClimaticas, periodoNocturno and antAnticipacion must
		     // be non-null, because each one is concatenated through escapeXml.
		     strResult = strResult.concat("<justificativaTNINPDSO>").concat(escapeXml(antecedentes)).concat("</justificativaTNINPDSO>\n");
			
			//Controlamos si tipoIntervencion obligatorio lo es. En caso que no me cancele la generación del XML.
			if(tipoIntervencion != null && !tipoIntervencion.equals(""))
				strResult = strResult + "<tipointervencao>" + escapeXml(tipoIntervencion) + "</tipointervencao>" + "\n";
			else{
				strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<tipointervencao>" + _ERROR_NODE_END;
				return strResult;
			}
			
			 //Se genera el caracterizacao
			if(tipoResgistro.equals(CenOpeShared.getCodTipoRegIngeIndispCom()))
				strResult = strResult.concat("<caracterizacao>").concat(CenOpeShared.getOnsCodCaractDefecto()).concat("</caracterizacao>\n"); 
			else{
				 if(catacterizacion != null && !catacterizacion.equals(""))
					 	strResult = strResult + "<caracterizacao>" + escapeXml(catacterizacion) + "</caracterizacao>" + "\n"; 
					else{
						strResult = _ERROR_NODE_BEGIN + sIndsMensaje + codIndisp + ". " + sIFieldMensaje + "<caracterizacao>" + _ERROR_NODE_END;
						return strResult;
					}
			 }		 
			
			strResult = strResult + "<aproveitamento_id>" + _BLANK + "</aproveitamento_id>" + "\n";
			
			strResult = strResult.concat("<riscodesligamento>").concat(escapeXml(paradaReisgo)).concat("</riscodesligamento>\n");
			strResult = strResult.concat("<condicoesclimaticas>").concat(escapeXml(condiClimaticas)).concat("</condicoesclimaticas>\n");
			strResult = strResult.concat("<periodonoturno>").concat(escapeXml(periodoNocturno)).concat("</periodonoturno>\n");
			
			strResult = strResult + "<inclusaoservico_id>" + _BLANK + "</inclusaoservico_id>" + "\n";
			strResult = strResult + "<intervencaosuspensa_id>" + _BLANK + "</intervencaosuspensa_id>" + "\n";
			
			strResult = strResult.concat("<justificativaantecedencia15dias>").concat(escapeXml(justifica15)).concat("</justificativaantecedencia15dias>\n");
			
			//obtenemos el valor de corteCarga.  
			if(corteCarga)
				strResult = strResult + "<implicacortecarga>" + _VALUE_YES + "</implicacortecarga>" + "\n";
			else
				strResult = strResult + "<implicacortecarga>" + _VALUE_NO + "</implicacortecarga>" + "\n";
			
			//obtenemos el valor de multiPerdidas.  
			if(multiPerdidas)
				strResult = strResult + "<acarretariscoperdasmultiplas>" + _VALUE_YES + "</acarretariscoperdasmultiplas>" + "\n";
			else
				strResult = strResult + "<acarretariscoperdasmultiplas>" + _VALUE_NO + "</acarretariscoperdasmultiplas>" + "\n";
			
			// No trailing newline is written. generateXML prefixes the closing INTERVENCAO tag
			// with one.
			strResult = strResult + "</CARACTERIZACAO>";

			
			return strResult;
		 }
		 
		 /**
			 * Sirve para obtener el bundle de errores para el modulo de operacion que serviran para 
			 * informar al usuario de los problemas que se detecten.
			 * @param req - La referencia al request.
			 * @returns ResourceBundle - El bundle de mensajes de error.
			 * @throws CenBusinessRuleException.			 
			 */	
		   private static ResourceBundle getErrorBundleOPE(HttpServletRequest req) throws CenBusinessRuleException {
		   		ResourceBundle errorBundle = null;
		   		PropertiesLoader propertiesLoader = null;
		   		Properties prop = null;
		   		String bundleClass = null;
		   		String strLanguageCode = null;
		   		String strCountryCode = null;

		   		propertiesLoader = PropertiesLoader.getInstance();
		   		prop = propertiesLoader.getProperties( SZ_OPE_PROPERTIES_BUNDLE );
		   		
		   		// The bundle base name comes from the operation properties and is resolved inside
		   		// SZ_BUNDLE_PACKAGE.
		   		bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);
		   		strLanguageCode = req.getLocale().getLanguage();
		   		strCountryCode = req.getLocale().getCountry();
		   		// The request locale selects the message language. ResourceBundle falls back along
		   		// the usual locale chain and throws MissingResourceException if no bundle exists.
		   		errorBundle = ResourceBundle.getBundle( bundleClass, new Locale( strLanguageCode, strCountryCode ) );
		   		return errorBundle;
		   }
		   
		   private static String validateXmlvsXsd(String strXML, Connection conn) {
			   //Elemento de entrada strXML, tratar el xml de entrada, cargar el xsd, validar y devolver error
			      
			   String strExtendedMessage = "";
			 
			   try{
				   // A system property changes the result of every
				   // DocumentBuilderFactory.newInstance() in the JVM, not only this call.
				   System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
				   
				   // Use a factory that can handle namespaces.  
				   DocumentBuilderFactory parserFactory = DocumentBuilderFactory.newInstance();
				   // Namespace awareness is required so that elements carry the root's default
				   // namespace and match the schema's target namespace.
				   parserFactory.setNamespaceAware(true);
				   
				   // Parse the entire document
				   DocumentBuilder parser = parserFactory.newDocumentBuilder();
				   // Encoded with ISO-8859-1, the encoding declared in the prolog, so non-ASCII
				   // text is validated as written.
				   Document document = parser.parse(new ByteArrayInputStream(strXML.getBytes("ISO-8859-1")));				   
				   
				   SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
				   // The schema is read from the database on every validation, so schema changes
				   // take effect without a restart.
				   Source schemaFile = new StreamSource(getXSD(conn));
				   Schema schema = factory.newSchema(schemaFile);
				   Validator validator = schema.newValidator(); 
				   validator.validate(new DOMSource(document));
				  
				   
			   } catch(Exception e){
				   // Parse errors, schema load errors and validation errors all land here. The
				   // caller only distinguishes empty from non-empty.
				   strExtendedMessage= Exception_helper.getStackTrace(e);
				   Log.getInstance().error(strExtendedMessage);
			   }
			   
			   
			   return strExtendedMessage;
			 }

		   /**
		    * Loads the XSD bytes from the DOC_BYTES column of the CENBDT_DOCUMENTOS row selected
		    * by CenOpeShared.getOnsXSDDocum(). The schema is fully buffered in memory.
		    */
		   private static ByteArrayInputStream getXSD(Connection conn) throws Exception{
			   
			   ByteArrayInputStream bInput = null;
			   CampoBinarioOracle pCB = new CampoBinarioOracle();
			   ByteArrayOutputStream out = new ByteArrayOutputStream();
			   pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS", "DOC_BYTES", "ID_DOCUM = " + CenOpeShared.getOnsXSDDocum());
			   out.flush();
			   out.close();			   
			   bInput = new ByteArrayInputStream(out.toByteArray());
			   return bInput;
			 }
		   /**
		    * Builds one INTERVENCAO element for the id and appends it to xml. The sections follow
		    * the order GERAL, EQUIPAMENTO, PROGRAMACAO, CARACTERIZACAO. The first section that
		    * fails returns its <ERROR> string in place of the document.
		    */
		   private String generateXML(Connection conn,ResourceBundle errorBundle, String xml, String codInst, String idIndsp) throws SQLException, CenBusinessRuleException{
			   String strXml = null;
			   // A non-numeric id throws NumberFormatException, which doPost reports as a generic
			   // error.
			   long idIndspLong = Long.parseLong(idIndsp);
			   // setGeral handles a null record by producing the not-found error.
			   CenopeIndispComerciales indpComerciales = CenopeIndispComerciales.read(conn, idIndspLong);

			   //3.	Cabecera de cada intervenção
			   strXml = xml.concat("\n<INTERVENCAO>");
			 			    		   			    		   	  

				//4.	Geral
				strXml = setGeral(conn,indpComerciales,errorBundle,strXml);
				// Comprobamos que no se han generado errores en el XML para cancelar la generación.
				 if (strXml.startsWith(_ERROR_NODE_BEGIN)) {
				    	return strXml;
				    }
			   
				//5.	Equipamento
				strXml = setEquipamento(conn,indpComerciales,errorBundle,strXml,Long.parseLong(idIndsp));
			    // Comprobamos que no se han generado errores en el XML para cancelar la generación.
				if (strXml.startsWith(_ERROR_NODE_BEGIN)) {
			    	return strXml;
			    }
				//6.	Programacao 			   	    		   	
				strXml = setProgramacao(conn,indpComerciales,errorBundle,strXml);
				// Comprobamos que no se han generado errores en el XML para cancelar la generación.
			    if (strXml.startsWith(_ERROR_NODE_BEGIN)) {
			    	return strXml;
			    }
				//7.	Caracterizacao
				strXml = setCaracterizacao(conn,indpComerciales,errorBundle,strXml);
				// Comprobamos que no se han generado errores en el XML para cancelar la generación.
			    if (strXml.startsWith(_ERROR_NODE_BEGIN)) {
			    	return strXml;
			    }
				strXml = strXml.concat("\n</INTERVENCAO>");
			   
			   return strXml;
		   }
		   /**
		    * Devuelve el principio del XML que hay que generar
		    * @return Cadena con los primeros datos.
		    */
		   private String setXmlStart(){
			   String strXml = null;
			   // Single-quoted prolog. The declared encoding governs how receivers decode the
			   // bytes written by sendXML.
			   strXml = "<?xml version='1.0' encoding='ISO-8859-1'?>";

			    //1.	Xmlns
			    strXml = setIntervencoes(strXml);
			    
			    return strXml;
		   }
		   
		   /**
		    * Finaliza el XML proporcionado.
		    * @param xml: Cadena con el XML al que hay que concatenar el fin de las intervenciones
		    * @return Cadena con el XML finalizado correctamente.
		    */
		   private String setXmlEnd(String xml){
			   // The result is only well formed when xml came from setXmlStart followed by
			   // complete INTERVENCAO elements.
			   String strXml = xml.concat("\n</INTERVENCOES>");
			   return strXml;
		   }
		   
		   /**
		    * Wraps an error node in the root element with a single empty intervention, so the
		    * error response keeps the same outer structure as a normal document.
		    */
		   private String generateXmlError(String error){
				// Estructura general del XML
				String strXml = null;
			    strXml = "<?xml version='1.0' encoding='ISO-8859-1'?>";

			    //1.	Xmlns
			    strXml = setIntervencoes(strXml);
			    strXml = strXml.concat("\n" + error);
			    strXml = strXml.concat("\n<INTERVENCAO>");
			    strXml = strXml.concat("\n<GERAL></GERAL>");
			    strXml = strXml.concat("\n<EQUIPAMENTO></EQUIPAMENTO>");
			    strXml = strXml.concat("\n<PROGRAMACAO></PROGRAMACAO>");
			    strXml = strXml.concat("\n<CARACTERIZACAO></CARACTERIZACAO>");
			    strXml = strXml.concat("\n</INTERVENCAO>");
				strXml = strXml.concat("\n</INTERVENCOES>");
				
				return strXml;
		   }
		   
		   /**
		    * Writes the validated XML as the response body. Like setErrorXml, it closes the
		    * stream, so nothing more can be written to this response afterwards.
		    */
		   private void sendXML(HttpServletResponse res, String cadena, Connection conn) throws Exception { 
		      // Declaraciones 
		      ServletOutputStream servletOutputStream = res.getOutputStream();
		      byte[] bytes = null; 
		     
		      // Encodes with ISO-8859-1, the encoding declared in the prolog, so non-ASCII text
		      // arrives intact.
		      bytes = cadena.getBytes("ISO-8859-1");    
		         
		      servletOutputStream.write(bytes, 0, bytes.length);  		        
		         
		      servletOutputStream.flush(); 
		      servletOutputStream.close(); 
		    } 
		   
		   private void setErrorXml(HttpServletResponse res, String cadena, Connection conn) throws IOException{
			    // Declaraciones 
			    ServletOutputStream servletOutputStream = res.getOutputStream(); 
			     
			    // Escribimos el XML de error en la respuesta. 
			    byte[] bytes = null; 
			    	
			    bytes = cadena.getBytes("ISO-8859-1");    
			      
			    servletOutputStream.write(bytes, 0, bytes.length); 
			   
			    servletOutputStream.flush(); 
			    servletOutputStream.close(); 

		   }
}
