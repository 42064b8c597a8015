package com.cydenex.ocen.sap.domain;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.ImgTemplate;
import com.lowagie.text.ImgWMF;
import com.lowagie.text.Jpeg;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.codec.BmpImage;
import com.lowagie.text.pdf.codec.GifImage;
import com.lowagie.text.pdf.codec.PngImage;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPDFHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.sap.helper.CenSapModelS6FlagsHelper;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.helper.CenSapReportS6Data;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.domain.gcrs.ConfigurationManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.batik.transcoder.Transcoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.fop.svg.PDFTranscoder;

/**
 * Servlet encargado de generar el PDF del formato de las inspecciones S6.
 */
public class CenSapCreateS6PdfServlet extends HttpServlet {

	private static final long serialVersionUID = -558313204582448840L;

	/**
	 * Nombre de la base de datos donde se almacena el modelo
	 */
	private static final String _CTE_DB = "dbProfile";
	/**
	 * C&oacute;digo del usuario
	 */
	private static final String _CTE_USER_ID = "user_id";
	/**
	 * Nombre del usuario
	 */
	private static final String _CTE_USER_NAME = "userName";
	/**
	 * Lenguaje
	 */
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	/**
	 * Pais
	 */
	private static final String _CTE_COUNTRY_CODE = "countryCode";

	/**
	 * ResourceBundle.
	 */
	private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";

    /**
     * Properties que contiene los parámetros de configuración.
     */
	private static final String _SZFILEPROPERTIES = "ocen.sap.CenSapCreateS6Pdf.properties";
    
    /**
     * HTML para mostrar el error en pantalla
     */
    private static final String  _REPORT_ERROR              = "ErrorReport.htm";
    /**
     * DES_ERROR
     */
    private static final String  _PARAM_REPORT_MESSAGE      = "DES_ERROR";
    /**
     * EXTENDED_ERROR
     */
    private static final String  _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
    /**
     * NAME_FILE
     */
    private static final String  _PARAM_REPORT_NAME_FILE    = "NAME_FILE";

    /**
     * id_model
     */
	private static final String _PARAM_MODELO = "id_model";
    
	/**
	 * id_conf
	 */
	private static final String _PARAM_CONF = "id_conf";
    
	/**
	 * QS de obtenci&oacute;n de los datos desde configuraci&oacute;n
	 */
	private static final String _QS_CONF = "CENSAP_S6_REPORT_CONFIG_DATA";
	
	/**
	 * QS de obtenci&oacute;n de los datos desde modelo
	 */
	private static final String _QS_MODEL = "CENSAP_S6_REPORT_MODEL_DATA";
    
    /**
	 * .jpg
	 */
	private static final String _LITERAL_JPG= ".jpg";

	/**
	 * .bmp
	 */
	private static final String _LITERAL_BMP= ".bmp";
	
	/**
	 * .eps
	 */
	private static final String _LITERAL_EPS= ".eps";
	
	/**
	 * .ps
	 */
	private static final String _LITERAL_PS= ".ps";
	
	/**
	 *  .gif
	 */
	private static final String _LITERAL_GIF= ".gif";
	
	/**
	 *  .png
	 */
	private static final String _LITERAL_PNG= ".png";
	
	/**
	 *  .wmf
	 */
	private static final String _LITERAL_WMF= ".wmf";
	
	/**
	 *  .svg
	 */
	private static final String _LITERAL_SVG= ".svg";
	
    /**
     * Nombre de la clase que desencadena el proceso
     */
    private static final String _PROCESSNAME = "com.cydenex.ocen.sap.domain.CenSapCreateS6PdfServlet";

	/**
	 * fuente Arial
	 */
	private static final String _ARIAL = "arial";

    /**
     * Pie de p&aacute;gina S6
     */
    static class EndPage extends PdfPageEventHelper {
    	
        private PdfTemplate total;
        private BaseFont arial;

        
        public void onOpenDocument(PdfWriter writer, Document document) {
          total = writer.getDirectContent().createTemplate(100, 100);
          total.setBoundingBox(new Rectangle(-20, -20, 100, 100));
          try{
        	  arial = BaseFont.createFont("Courier", "Cp1252", false);        	  
          }catch(Exception ex) {
        	  Log.getInstance().error(ex.getMessage());
          }          
        }
                  
        public void onEndPage(PdfWriter writer, Document document) {
        	
            PdfContentByte cb = writer.getDirectContent();
            cb.saveState();
            String text = writer.getPageNumber() + "/";
            float textBase = document.bottom() - 20;
            float textSize = arial.getWidthPoint(text, 12);
            cb.beginText();
            cb.setFontAndSize(arial, 12);
            float adjust = arial.getWidthPoint("0", 12);
            cb.setTextMatrix(document.right() - textSize - adjust, textBase);
            cb.showText(text);
            cb.endText();
            cb.addTemplate(total, document.right() - adjust, textBase);
            cb.restoreState();
        }
        
        public void onCloseDocument(PdfWriter writer, Document document) {
            total.beginText();
            total.setFontAndSize(arial, 12);
            total.setTextMatrix(0, 0);
            total.showText(String.valueOf(writer.getPageNumber() - 1));
            total.endText();
        }        
    }



	/**
     * Gestor del m&eacute;todo GET
     * 
     * @param req Solicitud de servicios
     * @param res Respuesta del servicio solicitado
     * @exception IOException Error de escritura
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
                        throws IOException {
        doPost(req, res);
    }

    @Override
    public String toString() {
    	return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Gestor del m&eacute;todo POST
     * 
     * @param req Solicitud de servicios
     * @param res Respuesta del servicio solicitado
     * @exception IOException Error de escritura
     */
	public void doPost(HttpServletRequest req, HttpServletResponse res)
                        throws IOException {

       StringBuffer strNameFile            = new StringBuffer("informeS6.pdf");
       Properties propiedades                = null;
       Pool refPool                        = null;
       Connection conn                     = null;
       String profileDb                    = null;
       ServletOutputStream out             = null;
       byte []btOut                        = null;
       boolean booGotError                 = false;
       String strMessage                   = " ";
       String strExtendedMessage           = " ";
       
       try {

    	   refPool = Pool.getInstance();
 		   propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
 		   
 		  String strLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
 		  if (req.getParameter(_PARAM_LANGUAGE) != null) {
		    strLanguage = req.getParameter(_PARAM_LANGUAGE);
		   }
 		  
		   profileDb = propiedades.getProperty(_CTE_DB);
		   conn = refPool.getConnection(profileDb, _PROCESSNAME);
		   long lIdZonaHoraria = CenBdiShared.getBdiIdZonaHorariaRef();
		   //Si se ha recibido el código del usuario, se obtiene su zona horaria
		   if (req.getParameter(_PARAM_USER_ID) != null) {
			   String strUserId = req.getParameter(_PARAM_USER_ID);
			   lIdZonaHoraria = CenBdiUserHelper.getUserZone(conn, Long.valueOf(strUserId), true);
		   }
 		   btOut = getPdf(req, conn, strLanguage, lIdZonaHoraria);
    	   
    	   // Se define el header en memoria.
           res.setHeader("Content-Disposition", "inline; filename=\"" + strNameFile + "\"");
           res.setHeader("Pragma", "public");
           res.setContentType("application/pdf");
           res.setHeader("expires", "0");
           res.setHeader("Cache-Control","must-revalidate, post-check=0, pre-check=0");
           res.setHeader("max-age", "0");
           
           // Escribimos.
           out       = res.getOutputStream();
           out.write(btOut);
           out.flush();
           out.close();
           conn.commit();
        } catch(Exception ex) {
        	Log.getInstance().trace("Error inesperado.");
        	Log.getInstance().error(ex.getMessage());
        	strMessage = ex.getLocalizedMessage();
        	strExtendedMessage = ex.getMessage();
        	booGotError = true;
            return;
        } finally {
        	if (conn != null) {
            	try {
    				conn.rollback();
    			} catch (SQLException e) {
    				Log.getInstance().trace("Conexión ya liberada");
    			}
            	refPool.freeConnection(profileDb, _PROCESSNAME, conn);
           }
        	if (booGotError) {
                Log.getInstance().trace("Se va a resetear la salida.");
                res.reset();
                returnMessage(res, strMessage, strExtendedMessage, strNameFile.toString());                		
        	}
        }
	}

	/**
	 * Recupera el PDF.
	 * 
     * @param req Solicitud de servicios.
     * @param conn Conexi&oacute;n a la base de datos.
	 * @param strLanguage Lenguaje del formato.
     * @return byte[] Fichero PDF.
	 * @throws IOException
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 * @throws DocumentException
	 * @throws TranscoderException
     * @throws GcgcCorruptedRegisterException 
     * @throws BusinessRuleException 
	 */
	private static byte[] getPdf(HttpServletRequest req, Connection conn, String strLanguage, Long lIdZonaHoraria) throws IOException, GcqsQuerySystemException, SQLException, DocumentException, TranscoderException, GcgcCorruptedRegisterException, BusinessRuleException {

    	byte[] btOut = null;
		String strId="";
		ResourceBundle oBundleUser   = null;
		long idReport = 0;
		boolean isModelo = false;
		boolean isError = false;
		
		oBundleUser = ResourceBundle.getBundle(_SZBUNDLECLASSNAME, new Locale(strLanguage, strLanguage.toUpperCase()));
		
		strId = req.getParameter(_PARAM_CONF); //si se recibe el id la de informe config (S6)
		if ((strId == null) || (strId.equals(""))) {
			strId = req.getParameter(_PARAM_MODELO); //si se recibe el id de model s6
			if ((strId == null) || (strId.equals(""))) {
				Log.getInstance().trace("Parámetros incorrectos recibidos");
				isError = true;
			} else {
				Log.getInstance().trace("Se genera el modelo: " + strId);
				isModelo=true;
			}	
		} else {
			Log.getInstance().trace("Se genera el template: " + strId);
			isModelo=false;
		}
			
		try {
			idReport = Long.parseLong(strId);
		}catch(NumberFormatException e){
			isError = true;
			Log.getInstance().trace("Parámetro incorrecto: " + strId);
			Log.getInstance().error(e.getMessage());
		}
		if (!isError) {
			CenRqHeaderData header = new CenRqHeaderData();
			header.setConn(conn);
			header.setErrBundle(oBundleUser);
			btOut = generatePdf(idReport, isModelo, header, lIdZonaHoraria);
		}else {
			btOut = null;
		}
		
		return btOut;
	}

    /**
     * Actualiza el modelo si se ha generado correctamente.
     * 
     * @param idReport Identificador del modelo.
     * @param conn Conexi&oacute;n a la base de datos.
     * @param errorBundle Bundle con texto de error.
     * @throws SQLException Error inesperado en base de datos.
     * @throws GcgcCorruptedRegisterException  
     * @throws BusinessRuleException  
     */
    private static void updateModel(long idReport, Connection conn, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException {
        CensapModelS6 modelS6 = null;
        Properties propiedades                = null;
        User user                            = null;
        Profile profile                        = null;
        Language language                    = null;
        Country country                        = null;
        
        propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
        modelS6 = CensapModelS6.read(conn, idReport);
        
        //Se actualiza como generado donde se pone la fecha de actualización
        modelS6.setGenerate(true);
        modelS6.setUpdateDate(new Date(new java.util.Date().getTime()));
        modelS6.update(conn);
        
        user = new User(Long.parseLong(propiedades.getProperty(_CTE_USER_ID)),propiedades.getProperty(_CTE_USER_NAME));
        profile = new Profile(-1);
        language = new Language(propiedades.getProperty(_CTE_LANGUAGE_CODE));
        country = new Country(propiedades.getProperty(_CTE_COUNTRY_CODE));
        CenRqHeaderData header = new CenRqHeaderData(conn, user, profile, language, country);
        header.setErrBundle(errorBundle);
        CenSapModelS6FlagsHelper flagsHelper = new CenSapModelS6FlagsHelper(header);
        flagsHelper.updateFlag(header, modelS6, 3, true);        

    }

    /**
	 * Genera el PDF.
	 * 
     * @param idReport Identificador del modelo.
     * @param isModelo Indica si se trata de la generaci&oacute un modelo o un template.
     * @param header Cabecera de peticiones.
     * @param lIdZonaHoraria Zona horaria a aplicar a las fechas.
	 * @throws GcqsQuerySystemException Error al invocar una query.
	 * @throws SQLException Error en base de datos.
	 * @throws DocumentException Error al crear el documento PDF.
	 * @throws IOException Error inesperado al crear el PDF.
	 * @throws TranscoderException Error al crear un objeto.
     * @throws BusinessRuleException Error en la l&oacute;gica de negocio.
     * @throws GcgcCorruptedRegisterException Error al modificar el modelo.
     */
	public static byte[] generatePdf(long idReport, boolean isModelo, CenRqHeaderData header, long lIdZonaHoraria) throws GcqsQuerySystemException, SQLException, DocumentException, IOException, TranscoderException, BusinessRuleException, GcgcCorruptedRegisterException {
		byte[] btOut = null;

		CenSapReportS6Data reportData = null; 
		Document document=null;
		ByteArrayOutputStream outwriter=null;
		PdfWriter pdfWriter=null;
		PdfPTable tablaInicial=null;
		PdfPTable tablasPresa=null;
		PdfPTable tablasFirma=null;
		Paragraph paragSeparateTables = new Paragraph(42f, "  ");

		//Si se desea crear el logo, se añade el flag a pendiente de creación logo
		if (isModelo) {
        	CenSapModelS6FlagsHelper flagsHelper = new CenSapModelS6FlagsHelper(header);
        	flagsHelper.updateLogo(header, idReport);        	
		}

		reportData = obtainReportData(idReport, isModelo, header, lIdZonaHoraria);
		
  		document=new Document(PageSize.A4);
        outwriter=new ByteArrayOutputStream();        
        pdfWriter = PdfWriter.getInstance(document, outwriter);
        EndPage event = new EndPage();
    	pdfWriter.setPageEvent(event);

        document.open();
        pdfWriter.setLinearPageMode();
        document.setPageCount(1);
        pdfWriter.setPageCount(1);
        document.setPageSize(PageSize.A4);
        
        //Logo
        tablaInicial = createInitialData(reportData, isModelo, pdfWriter, header.getConn(), header.getErrBundle());

        //Presa + Rapporto
        tablasPresa = createBodyData(reportData, isModelo, header.getErrBundle());

        document.add(tablaInicial);
        document.add(paragSeparateTables);
        document.add(tablasPresa);
        
        //Firma
        if(!isModelo) {
        	document.add(new Paragraph("  "));
        	tablasFirma = createSignData(header.getErrBundle());
        	document.add(tablasFirma);
        }
        
        document.close();
        
        outwriter.flush();
        outwriter.close();
        
        btOut=outwriter.toByteArray();
//      Comprimir el pdf
        if ("1".equals(CenBdiShared.getCteValueWithOutException("SAP_CompressPDF"))) {
			btOut = CenBdiPDFHelper.compressPDF(btOut);
		}
        if ((btOut != null) && (isModelo)) {
        	updateModel(idReport, header.getConn(), header.getErrBundle());
        }
        
        return btOut;
	}

	/**
	 * Crear los datos de la firma del PDF.
	 * 
	 * @param oBundle Resource Bundle.
	 */
	private static PdfPTable createSignData(ResourceBundle oBundle) {

		PdfPCell celdac = null;
		
		PdfPTable tablasFirma = null;
		
		Paragraph p = null;
		
		tablasFirma = new PdfPTable(1);
		tablasFirma.setWidthPercentage(100f);
		tablasFirma.setSplitLate(false);
		tablasFirma.setSplitRows(false);
				
		celdac = new PdfPCell(new Paragraph(""));
		celdac.setMinimumHeight(_CENTIMETRO);
		celdac.setBorder(Rectangle.NO_BORDER);
		tablasFirma.addCell(celdac);
		
		Chunk firma = new Chunk(oBundle.getString("Firma"), diezNormal);
		Chunk sub = new Chunk("__________________", diezNormal);
		sub.setTextRise(-7f);
		
		p = new Paragraph();
		p.add(firma);
		p.add(sub);
		
		celdac = new PdfPCell(p);
		celdac.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		celdac.setMinimumHeight(_CENTIMETRO);
		celdac.setBorder(Rectangle.NO_BORDER);
		tablasFirma.addCell(celdac);
		
		celdac = new PdfPCell(new Paragraph(""));
		celdac.setMinimumHeight(_CENTIMETRO);
		celdac.setBorder(Rectangle.NO_BORDER);
		tablasFirma.addCell(celdac);

		Chunk a = new Chunk("(*)", FontFactory.getFont(_ARIAL, 4, Font.BOLD));
		Chunk b = new Chunk(oBundle.getString("NotaObligatoriaK0"), diezNormal);
		a.setTextRise(7f);
		
		p = new Paragraph();
		p.add(a);
		p.add(b);
		
		celdac = new PdfPCell(p);
		celdac.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		celdac.setMinimumHeight(_CENTIMETRO);
		celdac.setBorder(Rectangle.NO_BORDER);
		tablasFirma.addCell(celdac);
		
		return tablasFirma;

	}

	/**
     * Crear la cabecera del PDF.
     * 
     * @param reportData Datos de la inspecci&oacute;n S6 para el PDF.
     * @param isModelo Indica si se genera un modelo o un template.
     * @param pdfWriter Writer de la generaci&oacute; del PDF.
     * @param conn Conexi&oacute;n a la base de datos.
     * @param oBundleUser Resource Bundle para los textos.
     * @return PdfPTable Objeto con los datos finales a a&ntilde;adir al objeto que crea el PDF.
	 * @throws SQLException Error en base de datos.
     * @throws CenBusinessRuleException Error en la l&oacute;gica de negocio.
     * @throws IOException Error inesperado al crear el PDF.
     * @throws TranscoderException Error al crear un objeto.
     * @throws BadElementException Error para construir un objeto.
     */
    private static PdfPTable createInitialData(CenSapReportS6Data reportData, boolean isModelo, PdfWriter pdfWriter, Connection conn, ResourceBundle oBundleUser) throws SQLException, CenBusinessRuleException, BadElementException, IOException, TranscoderException {
    	CenbdtDocumentos docum        =  null;        
        PdfPTable tablas			  = null;
        PdfPCell celda                = null;
        Image imagen                  = null;
        java.util.Date dtFecha 		  = null;
        
        int tam = 50;
    	
        docum = CenbdtDocumentos.read(conn, reportData.getIdLogo());
        
        imagen = getLogoImage(docum, conn, pdfWriter);
        formatImage(imagen);
                
        tablas= new PdfPTable(tam);
        tablas.setWidthPercentage(100f);
        	        
        celda = new PdfPCell();
        if (imagen !=null) {
            celda = new PdfPCell(imagen);
        }
        else {
        	celda = new PdfPCell();
        }
        
    	celda.setMinimumHeight(CenBdiShared.getSapReportS6LogoHeight()*_CENTIMETRO);
    	celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(tam);
        tablas.addCell(celda);
        
        celda= new PdfPCell();
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(tam);
        tablas.addCell(celda);
        
        celda = new PdfPCell(new Paragraph(oBundleUser.getString("NomeModeloIspezione"), diezNormal));
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(12);
        tablas.addCell(celda);
        celda = new PdfPCell(new Paragraph(reportData.getNombre(), diezNegrita));
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(38);
        tablas.addCell(celda);
        
        celda = new PdfPCell(new Paragraph(oBundleUser.getString("TipoModeloIspezione"), diezNormal));
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(12);
        tablas.addCell(celda);
        celda = new PdfPCell(new Paragraph(reportData.getTipo(), diezNegrita));
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(13);
        tablas.addCell(celda);
        
        celda = new PdfPCell(new Paragraph(oBundleUser.getString("Compilatore"), diezNormal));
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(6);
        tablas.addCell(celda);
        if(isModelo) {
        	celda = new PdfPCell(new Paragraph(reportData.getCompilador(), diezNegrita));
        } else {
        	celda = new PdfPCell(new Paragraph("__________________________", diezNormal));
        }
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(19);
        tablas.addCell(celda);
        
        if (isModelo) {
        	celda = new PdfPCell(new Paragraph(oBundleUser.getString("Origine"), diezNormal));
            celda.setBorder(Rectangle.NO_BORDER);
            celda.setColspan(12);
            tablas.addCell(celda);
            celda = new PdfPCell(new Paragraph(reportData.getOrigen(), diezNegrita));
            celda.setBorder(Rectangle.NO_BORDER);
            celda.setColspan(13);
            tablas.addCell(celda);
        }else {
        	celda = new PdfPCell();
            celda.setBorder(Rectangle.NO_BORDER);
            celda.setColspan(25);
            tablas.addCell(celda);
        }
        celda = new PdfPCell(new Paragraph(oBundleUser.getString("delS6"), diezNormal));
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(6);
        tablas.addCell(celda);
        
        dtFecha = reportData.getFecha();
        if( dtFecha == null ) {
        	celda = new PdfPCell(new Paragraph("__________________________", diezNormal));
        }else {
        	celda = new PdfPCell(new Paragraph((new SimpleDateFormat("dd/MM/yyyy")).format(reportData.getFecha()), diezNegrita));
        }
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setColspan(19);
        tablas.addCell(celda);
                
        return tablas;
	}

    /**
     * Crear el cuerpo del PDF.
     * 
     * @param reportData Datos de la inspecci&oacute;n S6 para el PDF.
     * @param isModelo Indica si se genera un modelo o un template.
     * @param oBundleUser Resource Bundle para los textos.
     * @return PdfPTable Objeto con los datos finales a a&ntilde;adir al objeto que crea el PDF.
     */
    private static PdfPTable createBodyData(CenSapReportS6Data reportData, boolean isModelo, ResourceBundle oBundleUser) {
    	PdfPCell celdac = null;
    	
    	PdfPTable tablasPresa = null;
        PdfPTable tablasRapporto = null;

    	tablasPresa = new PdfPTable(1);
		tablasPresa.setWidthPercentage(100);
		tablasPresa.setSplitLate(false);
		tablasPresa.setSplitRows(true);
		tablasPresa.setHeaderRows(1);
		
		setDataPresa(tablasPresa, reportData);
		
		tablasRapporto = new PdfPTable(4);
		tablasRapporto.setWidthPercentage(100);
		tablasRapporto.setSplitLate(false);
		tablasRapporto.setSplitRows(true);
		tablasRapporto.setHeaderRows(1);
		
		setDataRapporto(tablasRapporto, reportData, isModelo, oBundleUser);
		celdac = new PdfPCell(tablasRapporto);
		celdac.setBorder(Rectangle.NO_BORDER);
		tablasPresa.addCell(celdac);
		
		return tablasPresa;

	}

    /**
     * Crear los datos de la presa
     * 
     * @param tabla Tabla para añadir los datos.
     * @param reportData Datos de la inspecci&oacute;n S6 para el PDF.
     */
    private static void setDataPresa(PdfPTable tabla, CenSapReportS6Data reportData) {
    	PdfPCell celdac = null;
    	String strPresa = "";
    	
    	strPresa = reportData.getPresa();
    	if (strPresa == null)
    		strPresa = "";
		celdac = new PdfPCell(new Paragraph(strPresa, doceNegrita));
		celdac.setBorder(Rectangle.NO_BORDER);
		celdac.setMinimumHeight(_CENTIMETRO);
		tabla.addCell(celdac);
		
	}

    /**
     * Crear los datos del rapporto
     * 
     * @param tablasRapporto Tabla para añadir los datos de rapporto.
     * @param reportData Datos de la inspecci&oacute;n S6 para el PDF.
     * @param isModelo Indica si se genera un modelo o un template.
     * @param oBundleUser Resource Bundle para los textos.
     */
    private static void setDataRapporto(PdfPTable tablasRapporto, CenSapReportS6Data reportData, boolean isModelo, ResourceBundle oBundleUser) {
    	PdfPCell celdac = null;

    	List lista = null;
    	
    	celdac = new PdfPCell(new Paragraph(oBundleUser.getString("RaportoDiSentesi"), doceNegrita));
    	celdac.setColspan(4);
    	celdac.setBorderWidth(1f);
    	celdac.setMinimumHeight(_CENTIMETRO);
    	celdac.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		tablasRapporto.addCell(celdac);

		//Controles a la vista
    	lista = reportData.getListControl();
		if((lista != null) && (!lista.isEmpty())) {
			setDataInspection(tablasRapporto, lista, true, isModelo, oBundleUser);
		}
		
		//Verificas
		lista = reportData.getListVerifica();		
		if((lista != null) && (!lista.isEmpty())) {
			setDataInspection(tablasRapporto, lista, false, isModelo, oBundleUser);
		}
	}

    /**
     * Crear los datos de rapporto
     * 
     * @param tablasRapporto Tabla para añadir los datos.
     * @param lista Lista con los rapportos.
     * @param isControl Indica si se tratan de controles (true) o verificaciones (false).
     * @param isModelo Indica si se genera un modelo o un template.
     * @param oBundleUser Resource Bundle para los textos.
     */
    private static void setDataInspection(PdfPTable tablasRapporto, List lista, boolean isControl, boolean isModelo, ResourceBundle oBundleUser) {
    	PdfPTable tablasData  = null;
    	PdfPCell celdac = null;
    	String[] valor=null;

    	tablasData = new PdfPTable(11);
    	tablasData.setWidthPercentage(100);
    	tablasData.setHeaderRows(1);
    	
    	if(isControl) {
    		celdac = new PdfPCell(new Paragraph(oBundleUser.getString("ControlliVista"), doceNegrita));
    	}else {
    		celdac = new PdfPCell(new Paragraph(oBundleUser.getString("Verifiche"), doceNegrita));
    	}
    	celdac.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    	celdac.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
    	celdac.setColspan(4);
    	celdac.setBorderWidth(1f);
    	celdac.setMinimumHeight(_CENTIMETRO);
    	tablasData.addCell(celdac);
    	
    	if(isModelo) {
    		celdac = new PdfPCell(new Paragraph(oBundleUser.getString("Esito"), doceNegrita));
    	}else {
    		Chunk a = new Chunk("(*)", FontFactory.getFont(_ARIAL, 4, Font.BOLD));
    		Chunk b = new Chunk(oBundleUser.getString("Esito"), doceNegrita);
    		a.setTextRise(7f);
    		
    		Paragraph c = null;
    		c = new Paragraph();
    		c.add(b);
    		c.add(a);
    		celdac = new PdfPCell(c);
    	}
    	celdac.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    	celdac.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
    	celdac.setColspan(1);
    	celdac.setBorderWidth(1f);
    	celdac.setMinimumHeight(_CENTIMETRO);
    	tablasData.addCell(celdac);
    	
    	celdac = new PdfPCell(new Paragraph(oBundleUser.getString("Note"), doceNegrita));
    	celdac.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    	celdac.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
    	celdac.setColspan(6);
    	celdac.setBorderWidth(1f);
    	celdac.setMinimumHeight(_CENTIMETRO);
    	tablasData.addCell(celdac);
    	
    	for(int i = 0; i<lista.size(); i++) {
    		valor=(String[]) lista.get(i);
    		
    		celdac = new PdfPCell(new Paragraph(valor[0], diezNormal) );
    		celdac.setColspan(4);
    		celdac.setMinimumHeight(_CENTIMETRO);
    		celdac.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
    		tablasData.addCell(celdac);
    		
    		celdac = new PdfPCell(new Paragraph(valor[1], diezNormal) );
    		celdac.setColspan(1);
    		celdac.setMinimumHeight(_CENTIMETRO);
    		celdac.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
    		celdac.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    		tablasData.addCell(celdac);
    		
    		celdac = new PdfPCell(new Paragraph(valor[2], diezNormal) );
    		celdac.setColspan(6);
    		celdac.setMinimumHeight(_CENTIMETRO);
    		celdac.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
    		tablasData.addCell(celdac);
    	}
    	
    	celdac = new PdfPCell(tablasData);
    	celdac.setColspan(4);
    	tablasRapporto.addCell(celdac);
    	
	}

	/**
     * Ajustar el tama&#241;o el logo si lo excede
     * 
     * @param imagen Logo importada a a&ntilde;adir al PDF.
	 * @throws CenBusinessRuleException Error de l&oacute;gica de negocio.
     */
    private static void formatImage(Image imagen) throws CenBusinessRuleException {
    	float anchoMax = CenBdiShared.getSapReportS6LogoWidth()*_CENTIMETRO;
		float altoMax =CenBdiShared.getSapReportS6LogoHeight()*_CENTIMETRO;
		float multiply = 100;
		
        if (imagen!=null) {
	        if (imagen.getWidth()>anchoMax) {
	        	multiply = (anchoMax*100/imagen.getWidth());
	        	imagen.scalePercent(multiply, multiply);
	        }
	        if ((imagen.getHeight()*(multiply/100))>altoMax) {
	        	multiply = multiply*altoMax/(imagen.getHeight()*multiply/100);
	        	imagen.scalePercent(multiply,multiply);
	        }
        }
	}

	/**
     * Obtener el logo en formato Image para a&ntilde;adir al PDF
     * 
     * @param docum Documento que contiene el logo.
     * @param conn Conexi&oacute;n a la base de datos.
     * @param pdfWriter Writer de la generaci&oacute; del PDF.
     * @return Image Objeto con el logo a a&ntilde;adir al objeto que crea el PDF.
	 * @throws CenBusinessRuleException Error de l&oacute;gica de negocio.
     * @throws IOException Error inesperado al crear el PDF.
     * @throws TranscoderException Error al crear un objeto.
     * @throws BadElementException Error para construir un objeto.
     */
    private static Image getLogoImage(CenbdtDocumentos docum, Connection conn, PdfWriter pdfWriter) throws CenBusinessRuleException, BadElementException, IOException, TranscoderException {
    	Element element = null;

        if (docum != null) {
        	String strPath = docum.getPathDocum();
        	if ((strPath == null) || (strPath.equals(""))) {
        		strPath = docum.getNombreFichero();
        	}
        	String strExt=_LITERAL_JPG;		
			if ((strPath != null) && !strPath.equals("")){
				if (strPath.indexOf('.')> 0) {
					strExt = strPath.substring(strPath.lastIndexOf('.'), strPath.length());
				}
			}
			byte [] bRes = null;
			bRes = CenSapReportHelper.getImage(conn, docum.getIdDocum(), strPath);
			if (bRes.length > 0) {
	            if (strExt.equalsIgnoreCase(_LITERAL_JPG)||strExt.equalsIgnoreCase(_LITERAL_BMP)||strExt.equalsIgnoreCase(_LITERAL_PS)||strExt.equalsIgnoreCase(_LITERAL_EPS)||strExt.equalsIgnoreCase(_LITERAL_GIF)||strExt.equalsIgnoreCase(_LITERAL_PNG)||strExt.equalsIgnoreCase(_LITERAL_WMF)||strExt.equalsIgnoreCase(_LITERAL_SVG)) { 
	                if (strExt.equalsIgnoreCase(_LITERAL_JPG))
	                {
	                	element = new Jpeg(bRes);
	                	((Image) element).setOriginalType(Image.ORIGINAL_JPEG);
	                }
	                else if (strExt.equalsIgnoreCase(_LITERAL_BMP))
	                {
	                	element = BmpImage.getImage(bRes);
	                	((Image) element).setOriginalType(Image.ORIGINAL_BMP);
	                }
	                else if (strExt.equalsIgnoreCase(_LITERAL_GIF))
	                {
	                	GifImage gif = new GifImage(bRes);
	                	element= gif.getImage(1);
	                	((Image) element).setOriginalType(Image.ORIGINAL_GIF);
	                }
	                else if(strExt.equalsIgnoreCase(_LITERAL_PNG))
	                {
	                	element = PngImage.getImage(bRes);
	                	((Image) element).setOriginalType(Image.ORIGINAL_PNG);
                	} 
	                else if(strExt.equalsIgnoreCase(_LITERAL_WMF))
	                {	                	
	                	element = ImgWMF.getInstance(bRes);
	                	((Image) element).setOriginalType(Image.ORIGINAL_WMF);
	                }
	                else if(strExt.equalsIgnoreCase(_LITERAL_SVG)) 
                	{
	                	ByteArrayInputStream inpdf = new ByteArrayInputStream(bRes);                	
	                	PdfReader reader = null;
	                	Transcoder transcoder = new PDFTranscoder();
	                	TranscoderInput input = null;  
	                	try {
		                	input = new TranscoderInput(inpdf);
		                	ByteArrayOutputStream outpdf = new ByteArrayOutputStream();
		                	try {
		                		TranscoderOutput output = new TranscoderOutput(outpdf);
		                		transcoder.transcode(input, output);
		                		reader = new PdfReader(outpdf.toByteArray());
		                	}
		                	finally {
		                		outpdf.flush();
		                		outpdf.close();
		                	}
	                	}finally {
	                		inpdf.close();
	                	}
	                	
	                	PdfImportedPage page = pdfWriter.getImportedPage(reader, 1);
		                ImgTemplate im = new ImgTemplate(page);
		                element = im;
                	} 
	                else {
	                	element = Image.getInstance(bRes);
	                }
	            }
	            else if (bRes.length > 0) {
	            	element = Image.getInstance(bRes);
	            }
			}
        }
        return (Image) element;
	}

	/**
	 * Pintar un mensaje de error.
	 * 
	 * @param res Respuesta de la petici&oacute;.
	 * @param strMessage Mensaje de error.
	 * @param strExtendedMessage Mensaje extendido del error.
	 * @param strNameFile Nombre del fichero.
	 * @exception IOException Error inesperado al crear el PDF.
	 */
	private static void returnMessage(HttpServletResponse res, String strMessage, String strExtendedMessage, String strNameFile) throws IOException {
        PrintWriter                    out             = null;
        String                         strReportOut    = null;
        Hashtable                   	datos           = new Hashtable(10);
        Od_Text_Analisis               myOdTextAnalisis= new Od_Text_Analisis();
        String                         strPath         = ConfigurationManager.getInstance().getReportsURL().toString().trim();
        String                         strExtendedMessageOneLine = null;

        datos.put(_PARAM_REPORT_NAME_FILE, strNameFile);
        
       	Log.getInstance().trace(strMessage+"||"+strExtendedMessage);

       	strReportOut = _REPORT_ERROR;
       	datos.put(_PARAM_REPORT_MESSAGE, strMessage);
       	strExtendedMessageOneLine = String_helper.replace(strExtendedMessage, System.getProperty("line.separator"), " ");
       	datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);
        res.setContentType("text/html") ;

        try
        {
            out        = new PrintWriter(res.getOutputStream(), true);
            myOdTextAnalisis.setPathHtml(strPath);
            myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut,   
                                                          out, 
                                                          datos);

        } catch(MalformedURLException mex) {
            Log.getInstance().error(Exception_helper.getStackTrace(mex));
            return;
        } finally {
            out.close();    
        }
    }

	/**
     * Obtener los datos de la inspecci&oacute;n S6 para el PDF.
     * 
     * @param idReport Identificador del model o de la configuraci&oacute;n.
     * @param isModelo Indica si se trata del modelo o no.
     * @param header Cabecera de peticiones.
     * @param lIdZonaHoraria Zona horaria a aplicar a las fechas.
     * @return CenSapReportS6Data Datos de la inspecci&oacute;n para el PDF.
     * @throws CenBusinessRuleException Error de l&oacute;gica de negocio.
     * @throws GcqsQuerySystemException Error al invocar una query.
     * @throws SQLException Error en base de datos.
     */
    private static CenSapReportS6Data obtainReportData(long idReport, boolean isModelo, CenRqHeaderData header, long lIdZonaHoraria) throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
    	CenSapReportS6Data s6Data = new CenSapReportS6Data();

    	if(isModelo) {
    		callQS(idReport, s6Data, _QS_MODEL, header, lIdZonaHoraria);          		    		
    	}else {
			 callQS(idReport, s6Data, _QS_CONF, header, lIdZonaHoraria);	  		     		 				    		 
    	}
        
		return s6Data;
	}

	/**
     * Invocar una query.
     * 
     * @param idReport Identificador del model o de la configuraci&oacute;n.
     * @param reportS6Data Datos de la inspecci&oacute;n para el PDF.
	 * @param qsMethod C&oacute;digo de la query.
     * @param header Cabecera de peticiones.
     * @param lIdZonaHoraria Zona horaria a aplicar a las fechas.
	 * @throws GcqsQuerySystemException Error al invocar la query.
     * @throws CenBusinessRuleException Error de l&oacute;gica de negocio.
     * @throws SQLException Error en base de datos.
     */
	private static void callQS(long idReport, CenSapReportS6Data reportS6Data, String qsMethod, CenRqHeaderData header, long lIdZonaHoraria) throws GcqsQuerySystemException, CenBusinessRuleException, SQLException {
		Properties propiedades                = null;
        GcqsQuerySystem                querySystem   = null;
        Vector                         vecArgumentsValues = null;
        Vector                         vecResults         = null;
        Vector                         vecArgumentsForQuery = null;
        
        vecArgumentsValues = new Vector();
        
        propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
        
        //Datos del ID SAP_S6_MODELO
        vecArgumentsForQuery = new Vector();
        vecArgumentsForQuery.addElement(Long.toString(idReport));
        vecArgumentsValues.addElement(vecArgumentsForQuery);
        
        //Valores de los controles
        vecArgumentsForQuery = new Vector();
        vecArgumentsForQuery.addElement(CenBdiShared.getTipoCheck1());
        vecArgumentsForQuery.addElement(CenBdiShared.getTipoCheck2());
        vecArgumentsForQuery.addElement(Long.toString(idReport));
        vecArgumentsForQuery.addElement(CenBdiShared.getTipoCheck1());
        vecArgumentsValues.addElement(vecArgumentsForQuery);
        
        //Valores de las verificaciones
        vecArgumentsForQuery = new Vector();
        vecArgumentsForQuery.addElement(CenBdiShared.getTipoCheck1());
        vecArgumentsForQuery.addElement(CenBdiShared.getTipoCheck2());
        vecArgumentsForQuery.addElement(Long.toString(idReport));
        vecArgumentsForQuery.addElement(CenBdiShared.getTipoCheck2());
        vecArgumentsValues.addElement(vecArgumentsForQuery);
        
        querySystem = new GcqsQuerySystem(qsMethod, vecArgumentsValues,
			        		Long.parseLong(propiedades.getProperty(_CTE_USER_ID)),
			        		propiedades.getProperty(_CTE_USER_NAME), -1,
			        		header.getErrBundle().getLocale().getLanguage(),
			        		header.getErrBundle().getLocale().getCountry());

    	querySystem.setConnection(header.getConn());
        querySystem.execute();

        vecResults = querySystem.getResults();
        int intResultSize = vecResults.size();
        if (intResultSize > 0) {
        	//Valores del modelo
        	Vector vecAux = (Vector) vecResults.elementAt(0);
            ResultSet rs = (ResultSet) vecAux.elementAt(1);
	        try {    				  				        				        		
	        	rs.next();
	        	reportS6Data.setNombre(rs.getString("NOMBRE_MODELO"));
	        	reportS6Data.setTipo(rs.getString("TIPO_INFORME"));
	        	reportS6Data.setIdLogo(rs.getLong("LOGO"));
	        	reportS6Data.setOrigen(rs.getString("ORIGEN"));
	        	reportS6Data.setCompilador(rs.getString("COMPILADOR"));
	        	reportS6Data.setPresa(rs.getString("PRESA"));
	        	reportS6Data.setFecha(CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(rs.getTimestamp("FECHA"), lIdZonaHoraria));
	        }
	        finally {
	            rs.close();
        	}
        }
        if (intResultSize > 1) {
        	for (int i = 1; i < intResultSize; i++) {
        		String[] value = null; 
        		Vector vecAux = (Vector) vecResults.elementAt(i);
                ResultSet rs = (ResultSet) vecAux.elementAt(1);
                try {
                	while(rs.next()) {	                		
                		value = new String[3];
                		value[0] = rs.getString("DESCRIPTION");
                		value[1] = rs.getString("EXITO");
                		value[2] = rs.getString("NOTA");
                		if (i == 1) reportS6Data.addControlValue(value);
                		if (i == 2) reportS6Data.addVerificaValue(value);
                	}
                }
                finally {
                	rs.close();
                }
        	}
        }
	}

	/**
	 * Fuente Arial 10 en negrita.
	 */
	private static final Font diezNegrita= FontFactory.getFont(_ARIAL, 10, Font.BOLD);
	
	/**
	 * Fuente Arial 10 normal.
	 */
	private static final Font diezNormal= FontFactory.getFont(_ARIAL, 10);

	/**
	 * Fuente Arial 12 en negrita.
	 */
	private static final Font doceNegrita= FontFactory.getFont(_ARIAL, 12, Font.BOLD);

	/**
	 * Constante de 1 cm
	 */
	private static final float _CENTIMETRO = 28.346f;

	/**
	 * LANGUAGE
	 */
	private static final String _PARAM_LANGUAGE = "LANGUAGE";

	/**
	 * USER_ID
	 */
	private static final String _PARAM_USER_ID = "USER_ID";
}
