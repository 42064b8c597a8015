package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Procesa el XML de entrada con los datos necesarios para buscar los eventos
 * de disparo o arranque de un intervalo de tiempo para una o varias instalaciones.
 */
public class CenOpeInterfWebserviceEMSEventos
{
	private static final String NAME_METHOD          = "CENOPE_MET_GET_EVENTOS_EMS_OCEN_WEBSERVICE";
	private static final String NAME_QUERY = "CENOPE_QRY_GET_EVENTOS_EMS_OCEN_WEBSERVICE";

    //Número inicial de parámetros
    private static final int TAM_INICIAL = 5;
    
    //Nuevo tipo de error para los relacionados con la lógica de negocio
    private static final int ERROR_BUSSINES_CODE = -100;
    
    //Para cuando no es posible realizar la acción en la tabla
    private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    
    //Para cuando el formato del documento XML no es correcto (formación de nodos, por ejemplo)
    private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";
    
    private static final String ERROR_GENERAL_SERVER_OCEN = "ErrorGeneralServOCEN";
    
    
    /**
	 * Devuelve los eventos de uno o varios grupos de eventos para una instalación o varias.
     * @param strXmlData la cadena con los datos del usuario e instalaciones de búsqueda de eventos
	 * @return la lista con la cadena XML en los parámetros de salida
	 * @throws CenBusinessRuleException si se produce algún error durante la ejecución
	 */
	public static ArrayList getInformationEvent(String strXmlData)
	throws CenBusinessRuleException
	{
		Document         doc                   = null;
        CenRqHeaderData  header                = null;
        String           strXml                = "";
		ArrayList        aDataOut              = new ArrayList();
        Connection       conn                  = null;
    	ResourceBundle   errorBundle           = null;

		try
		{
			// Obtiene el ResourceBundle con el lenguaje de arranque
	    	errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();			
	    	conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
			header = new CenRqHeaderData();
            CenOpeInterfWebServiceHelper.fillHeader(header, conn, errorBundle);

			doc = CenOpeInterfWebServiceHelper.getDocument(strXmlData, true, errorBundle);		
			
			// Builds the result XML; any business, query or format error inside is turned into a
			// CenBusinessRuleException with code ERROR_BUSSINES_CODE by the handlers below.
			strXml = processDoc(doc, header, errorBundle);

			Log.getInstance().info("**** XML RESULT**** --> " + strXml);
						
		    //.REM .DATA OUTPUT
		    aDataOut.add(strXml);
		}
		catch(BusinessRuleException e)
		{
			// The business message is passed both as key and as description.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
		}
        catch(GcqsQuerySystemException e)
        {
			Log.getInstance().error(e.getMessage());
        	String sKEY = "ErrorWhileOperatingDatabase";
        	throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
        }
		catch(SQLException e)
		{
			Log.getInstance().error(e.getMessage());
			String sKEY = CANT_MAKE_ACTION_IN_TABLE;
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		}
        catch(InvalidRequest e)
        {
			Log.getInstance().error(e.getMessage());
        	String sKEY = INVALID_XML_FORMAT;
	        throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
        }
		catch(ParseException e)
		{
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, "GenericError", e.getMessage());
		}
		finally
		{
			// Releases the connection on every path, including after a thrown exception.
			if(conn != null)
				CenOpeInterfWebServiceHelper.liberarConexion(conn);
		}

	    // The list always holds a single element, the result XML string.
	    return aDataOut;
	}

	
	/**
	 * Obtiene un XML con todos los eventos
	 * 
     * (Se puede poner una instalación o un array de instalaciones).
     * 
	 * El filtro de instalaciones es obligatorio.
	 * 
	 * Las instalaciones se consultan en bloques de 1000.
	 * 
	 * @param doc
	 * @param header
     * @return String con el XML construido
	 */
	private static String processDoc(Document doc, CenRqHeaderData header, ResourceBundle errorBundle)
	throws BusinessRuleException, GcqsQuerySystemException, SQLException,
			InvalidRequest, ParseException
	{
		String 
			  strNodoRaiz     = "filtro",
			  strInstalaciones = "",
			  strFecIni       = "",
			  strFecFin       = "",
			  strTipoParam    = "",
			  strXmlResult    = "",
			  strXml          = "",
              sInstal         = "";
        
	    int   iPosIni = 0,
	          iPosFin   = 0,
	          iCont     = 0;
        
	    long  lVueltas  = 0;
        
        Calendar calIni = null, calFin = null;
        
        List  vecArguments = new Vector(TAM_INICIAL),
              vecArgs      = new Vector();
		Node  parentNode = DOMHelper.getNodeByKey(doc, strNodoRaiz);
        
		
		strTipoParam     = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "tipo_parametro");
		strInstalaciones = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "array_instalaciones");
		strFecIni        = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_ini");
		strFecFin        = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_fin");
		
		// Only "1" (disparo) and "2" (arranque) are accepted; a missing node is rejected.
		if(strTipoParam == null || (!strTipoParam.equals("1") && !strTipoParam.equals("2")))
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("XMLNoCorrespondeConInterfEventos"),
							                                   ERROR_BUSSINES_CODE);		
		// The installation filter is mandatory; a missing node is rejected.
		if(strInstalaciones == null)
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InfObligInstal"),
							                                   ERROR_BUSSINES_CODE);

		// Empty or missing dates default to the system date from the header.
		if(strFecIni == null || strFecIni.equals(""))
		    strFecIni = CenOpeInterfWebServiceHelper.getSystemDate(header,false);
		if (strFecFin == null || strFecFin.equals(""))
			strFecFin = CenOpeInterfWebServiceHelper.getSystemDate(header,true);

		// Formats are checked before conversion, so a malformed date is reported here and not as a
		// parse failure.
		CenOpeInterfWebServiceHelper.isFormatCorrect(strFecFin, false, errorBundle );
		CenOpeInterfWebServiceHelper.isFormatCorrect(strFecIni, true, errorBundle);

		calIni  = CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecIni, errorBundle);
		
		//----- Se comprueba que la fecha de búsqueda no sea mayor a la actual
		if(CenOpeInterfWebServiceHelper.compareDate(calIni, Calendar.getInstance() ) )
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FechaBusquedaMayorActual"),
				                                                      ERROR_BUSSINES_CODE);
		//----- Se comprueban las fechas
		if(strFecFin != null)
		{
			calFin = CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecFin, errorBundle);
			
			// A start date later than the end date is rejected.
			if(CenOpeInterfWebServiceHelper.compareDate(calIni, calFin ) )
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FechaInicioMayorFechaFin"),
				                                                        ERROR_BUSSINES_CODE);
		}
		
		// Spaces are removed so that the "0" check and the comma split see bare codes.
		for(int k=0; k<strInstalaciones.length(); k++)
			if(strInstalaciones.charAt(k) != ' ')
				sInstal = sInstal.concat(String.valueOf(strInstalaciones.charAt(k)));		
        
        // "0" stands for every group of the area, resolved through the helper.
        if(sInstal.equals("0"))
            sInstal = CenOpeInterfWebServiceHelper.getAllGroupForArea(header, false);
        
        int numInstal = sInstal.split(",", -1).length;
        String[] strInstal = new String[1000];

       	// Splits the comma list into blocks of at most 1000 and runs one query per full block. The
       	// last partial block gets an array of exactly numInstal%1000 entries. For example, 2500
       	// installations give two queries of 1000 inside the loop and one of 500 after it.
       	while(iPosFin >= 0){
       		iPosFin = sInstal.indexOf(44); //(,)
       		if (lVueltas == numInstal/1000 
       			&& numInstal%1000 > 0 && iCont == 0)
       			strInstal = new String[numInstal%1000];
    	    if(iPosFin >= 0)
    	    {
    	    	strInstal[iCont] = sInstal.substring(iPosIni,iPosFin);
    	    	sInstal = sInstal.substring(iPosFin+1,sInstal.length());
   	    		iCont++;
      	    }
       	    else
       	    {
         	    strInstal[iCont] = sInstal.substring(iPosIni,sInstal.length());
				iCont++;
      	    }
           	if(iCont%1000 == 0)
           	{
           		lVueltas = lVueltas + 1;
          		// strXml carries the XML built so far, so events from every block end up in one
          		// document.
          		strXml = executeQuery(header, strXml, vecArguments, vecArgs, strTipoParam,
						                          strInstal, strFecIni, strFecFin, errorBundle);
				// New argument vectors for each block, because executeQuery inserts at fixed
				// positions 0 to 3 and appends to vecArgs; reusing them would shift the arguments
				// of the next query.
				vecArguments = new Vector(TAM_INICIAL);
				vecArgs = new Vector();
                strInstal = new String[1000];
				iCont = 0;
           	}
    	}
	    // Runs the remaining partial block; when the count is an exact multiple of 1000, iCont is
	    // already 0 and no extra query is made.
	    if (iCont > 0)
		strXml = executeQuery(header, strXml, vecArguments, vecArgs, strTipoParam,
				                    strInstal, strFecIni, strFecFin, errorBundle);

		// A block cut at the row limit before any event leaves only the error block: no event.
		if(strXml != null && strXml.indexOf("<result>") >= 0)
		{
			// The closing tag is added once here, after all blocks, because creaXml opens <result>
			// only for the first event.
			strXml = strXml.concat("</result>");
			strXmlResult = CenOpeInterfWebServiceHelper.getXMLString(CenOpeInterfWebServiceHelper.getDocument(strXml, false, errorBundle), header);
		}
		else
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NoExistenEvent"), ERROR_BUSSINES_CODE);
		
		return strXmlResult;
	}
	
	
    private static String executeQuery(CenRqHeaderData header, String strXml,
                                       List vecArguments, List vecArgs, String strTipoParam,
                                       String[] strInstal, String strFecIni, String strFecFin,
                                       ResourceBundle errorBundle)
    throws BusinessRuleException, InvalidRequest, ParseException
    {
        GcqsQuerySystem querySystem = null;
        CenBdiMeasureReadingsRequestData data = null;
		CenBdiMeasureReadingsValuesData values = null;
        String[]  strTipo = new String[1];
        String    strXmlAux = strXml;
		long lNumReg = 0;
		boolean bSuperaMaxRows = false;
		List lstMeasures = new ArrayList(TAM_INICIAL);
		List lMeasurements = null;
		Hashtable hContextMeasures = new Hashtable(TAM_INICIAL);
		List vecMeasure = null;
		List vecHashtable = null;
		String strCodUnidadFisica="";
        ResultSet				rsQuery = null;

        try
        {
            //----- Se comprueban que las instalaciones son siempre del mismo nivel
            CenOpeInterfWebServiceHelper.instalCorrect(strInstal, header.getConn(), errorBundle);            

			// The row limit depends on the event type: 1 for disparo, 2 for arranque.
			long lRowsMax;
			if(strTipoParam.equals("1"))
				lRowsMax = CenOpeShared.getMaxRowsDisparosEMSOCEN();
			else
				lRowsMax = CenOpeShared.getMaxRowsAcoplamEMSOCEN();

			strTipo[0] = strTipoParam;

			// Argumentos de la consulta: las instalaciones en la posición 1
			// y el tipo de evento en la posición 3
            vecArguments.add(0, String.valueOf(1));
            vecArguments.add(1, strInstal);
            vecArguments.add(2, String.valueOf(1));
            vecArguments.add(3, strTipo);
			
			vecArgs.add(vecArguments);
    
			querySystem = new GcqsQuerySystem( NAME_METHOD,
											   (Vector)vecArgs,
											   header.getUser().getId(),
											   header.getUser().getName(),
											   header.getProfile().getId(),
											   header.getLanguage().getLanguageCode(),
											   header.getCountry().getCountryCode());
	        querySystem.setConnection(header.getConn());
	        querySystem.execute();
	    
			rsQuery = querySystem.getResultSet(NAME_QUERY);

			while (rsQuery.next())
			{
				vecMeasure = new Vector(2);
				long lCodMedida = rsQuery.getLong("COD_MEDIDA");
				//COD_INSTALACION
				vecMeasure.add(String.valueOf(rsQuery.getLong("COD_INSTALACION")));
				//ID_ENUMERADO
				vecMeasure.add(String.valueOf(rsQuery.getLong("ID_ENUMERADO")));
				//ACTIVO
				vecMeasure.add(String.valueOf(rsQuery.getLong("ACTIVO")));
				//COD_UNIDAD_FISICA
				vecMeasure.add(rsQuery.getString("COD_UNIDAD_FISICA"));
				// Keyed by COD_MEDIDA as text so each reading can be matched back through
				// getMeasureCode; a repeated code keeps the last row.
				hContextMeasures.put(String.valueOf(lCodMedida),vecMeasure);
				// A null result leaves the measure out of the reading request, though it stays in
				// the lookup table.
				data = CenOpeInterfWebServiceHelper.getMeasureData(lCodMedida,strFecIni,strFecFin,header);
				if(data != null)
					lstMeasures.add(data);
			}
			
			// Si existen medidas se buscan lecturas
			if(!lstMeasures.isEmpty()){
				lMeasurements = CenBdiMeasureReadingsHelper.
					getMeasurementReadings(header, (ArrayList)lstMeasures);	
				
				// Se comprueban si hay lecturas de las medidas
				if(!lMeasurements.isEmpty()){
					// lNumReg counts readings examined, not events written. With a limit of 100,
					// the 101st reading appends the error element once and stops the loop; the
					// readings already processed are kept.
					for(int i=0; i<lMeasurements.size() && !bSuperaMaxRows;i++){
						// Se comprueban el número máximo de eventos que se
						// pueden obtener. Si se superan, se informará de ello
						// mostrando los generados hasta ese momento.
						lNumReg++;
						if(lNumReg<=lRowsMax){						                      						
							vecHashtable = new Vector(2);
							values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(i);
							String strCodMedida = String.valueOf(values.getMeasureCode());
							vecHashtable = (Vector)hContextMeasures.get(strCodMedida);
							String strCodInstal = (String) vecHashtable.get(0);
							String strValorEnum = (String) vecHashtable.get(1);
							
							// Se obtiene el valor de la unidad física.
							strCodUnidadFisica = (String) vecHashtable.get(3);
							// Only readings whose enumerated value equals the ID_ENUMERADO of
							// their measure produce an event.
							if(strValorEnum.equals(values.getCodValueEnum())){
								String strFecha = CenOpeInterfWebServiceHelper.convertDateToString(new java.util.Date(values.getMeasureDate().getTime()));
								strXmlAux = creaXml(strXmlAux, strCodInstal, strFecha, strTipoParam,
										strCodUnidadFisica);																
							}
						}else{
							// Se ha superado en límite se muestran los eventos
							// encontrados.
							strXmlAux = CenOpeInterfWebServiceHelper.creaErrores(
								strXmlAux, "");
							bSuperaMaxRows = true;
						}
					}			
				}
			}
			// A block with no matching event adds nothing; processDoc reports when no block
			// produced any event.
        }
		catch(GcqsQuerySystemException e)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneralServOCEN"),ERROR_BUSSINES_CODE);
		}
		catch(SQLException e)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneralServOCEN"), ERROR_BUSSINES_CODE);
		}
        finally
        { 
			// Only the result set and statements are closed here; the connection belongs to the
			// caller and is released in getInformationEvent.
			if(rsQuery != null)
			{
				try
				{
					rsQuery.close();
				}
				catch(SQLException e)
				{
					throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneralServOCEN"), ERROR_BUSSINES_CODE);
				}
			}
			if (querySystem != null)
			{
				try
				{
					querySystem.closeStatements();
				}
				catch(SQLException e)
				{
					throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorGeneralServOCEN"), ERROR_BUSSINES_CODE);
				}
			}
        }
        return strXmlAux;
    }
    
    /**
     * Crea el XML final que contiene todos los eventos obtenidos.
     * @param	strXml			Cadena XML parcial o vacía.
     * @param	strCodInstal	Código de instalación de la medida.
     * @param	strFecha		Fecha de la lectura que almacena el evento.
     * @param	strTipoParam	1 para disparo, 2 para arranque.
     * @param	strCodUnidadFisica	Código de la unidad física de la medida.
     * @return XML final.
     */
    private static String creaXml(String strXml, String strCodInstal,
    		String strFecha, String strTipoParam, String strCodUnidadFisica) 
    throws CenBusinessRuleException{
		String    strXmlAux = strXml;
		// La cadena está vacía o nula, se le carga la información inicial para
		// el XML.
	    if(strXmlAux == null || strXmlAux.equals("") )
		{
			// The XML declaration and the <result> opening are written only with the first event.
			strXmlAux = strXmlAux.concat("<?xml version='1.0' encoding='ISO-8859-1' ?>");
	        strXmlAux = strXmlAux.concat("<result>");
		}
		// The wrapping element depends on the event type; any other value writes the fields
		// without a wrapper.
		if(strTipoParam.equals("1"))
		    strXmlAux = strXmlAux.concat("<disparo>");
		else if(strTipoParam.equals("2"))
    	    strXmlAux = strXmlAux.concat("<arranque>");
		strXmlAux = strXmlAux.concat("<instalacion>"+strCodInstal+"</instalacion>");
			
		strXmlAux = strXmlAux.concat("<cod_unidad_fisica>"+strCodUnidadFisica+"</cod_unidad_fisica>");
		strXmlAux = strXmlAux.concat("<fecha>"+strFecha+"</fecha>");
					
		if(strTipoParam.equals("1"))
			strXmlAux = strXmlAux.concat("</disparo>");
    	else if(strTipoParam.equals("2"))
	        strXmlAux = strXmlAux.concat("</arranque>");
    	
	    return strXmlAux;
    }    
}
