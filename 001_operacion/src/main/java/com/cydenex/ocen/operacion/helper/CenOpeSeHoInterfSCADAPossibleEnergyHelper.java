package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfase;
import com.cydenex.ocen.operacion.domain.CenOpeInterfSCADAEnergiaPosible;
import com.cydenex.ocen.operacion.domain.CenOpeMeasurement;
import com.cydenex.ocen.operacion.domain.CenOpeSeHoHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeSehoConfigMedidas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CenOpeSeHoInterfSCADAPossibleEnergyHelper.<br><br>
 * Clase "Helper" utilizada por el proceso InterfaceSCADA.
 * 
 *  */
public final class CenOpeSeHoInterfSCADAPossibleEnergyHelper
{
	/**
	 * _INITIAL_SIZE.<br><br>
	 * Contiene el Tamaño por defecto de las estructuras de datos de memoria..
	 */
	private static final int _INITIAL_SIZE = 10;
	
	/**
	 * _TAM_INICIAL.
	 * <p>
	 * Contiene el tama&ntilde;o inicial de los buffers de texto.
	 * </p>
	 */
	private static final int _TAM_INICIAL = 2;	
	
	/**
	 * _SZ_BDI_PROPERTIES_BUNDLE.<br><br>
	 * Contiene el nombre del fichero de propiedades.
	 */
	private static final String _SZ_BDI_PROPERTIES_BUNDLE =
	"ocen.bdi.bundle.properties";
    /**
     * CenOpeSeHoInterfSCADAPossibleEnergyHelper.<br><br>
     */
    private CenOpeSeHoInterfSCADAPossibleEnergyHelper() 
    {
		super();
    }
    /**
	 * Obtiene los valores de energ&iacute;a posible de las unidades de oferta 
	 * de un NODO y un RANGO de d&iacute;as de un MES y un A&Ntilde;O.
     * @param dateInitial .
     * @param dateEnd .
     * @param lIdNode .
     * @param header .
     * @param strIndPot .
     * @return Un array de {@link CenOpeMeasurement}.
     * @throws SQLException Si ocurre en alg&uacute;ncaso al acceder a la Bb.Dd. (aplicaci&oacute;n o fichero de esquema).
     * @throws InvalidRequest Si ocurre alg&uacute;n error al extraer datos de la solicitud.
     * @throws BusinessRuleException Si hay algun error al ejecutar un 
     * BusinessRule.
	 * @throws GcqsQuerySystemException error en el formato de busqueda
	 * @throws GcgcCorruptedRegisterException error en el 
	 * formato de los datos seleccionados
     * @throws ParseException  si ocurre un error al analizar un dato recibido
     */
	public static CenOpeMeasurement[] obtainPossibleEnergy(final Date dateInitial,
			final Date dateEnd, final Long lIdNode, final CenRqHeaderData header,
			final String strIndPot)
	    throws SQLException, InvalidRequest, BusinessRuleException, 
		GcqsQuerySystemException, GcgcCorruptedRegisterException, ParseException 
	{
	    CenOpeMeasurement result[] = null;
		int intIndex = 0;
	    String strCond = "";
	    CenopeSehoConfigMedidas pConfigMedidas = null;
	    List listConfig = null;
		List aLMeasure = null;
		List aLMeasurement = null;
		long loCodEnergy = 0L;
		Double douValue = null;
         /**
         * obtenemos el header necesario para obtener, via BDI, la medida<br>
         */
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        CenBdiMeasureReadingsRequestData measureData = 
        														new CenBdiMeasureReadingsRequestData();
        // The BDI header takes only the connection, user, language, profile and country from the
        // caller's header. header must not be null.
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());
         
	    /**
	     * si el nodo es nulo se devuelve null
	     */
	    if(lIdNode != null)
	    {
	        // The node id is concatenated into the condition. With a null node or no matching row,
	        // result stays null and null is returned.
	        strCond = _COD_NODO_ASOCIADO+lIdNode;
	        listConfig = CenopeSehoConfigMedidas.search(header.getConn(), strCond, "");
	        
	        if(!listConfig.isEmpty()) // existe el elemento intentamos obtener nodo
	        {
		        // Only the first configuration row is used when several match the node.
		        pConfigMedidas = (CenopeSehoConfigMedidas)listConfig.get(0);
		        
			    /**
			     * obtenemos el valor de la energia posible
			     */
		        if((listConfig != null) && !listConfig.isEmpty())
		        {
			     // obtenemos la energia posible
			        if(strIndPot.equals(CenOpeShared.getOpeEnergiaMaxScada()))
			        {
			            // Maximum energy: every hourly default is the node's technical
			            // characteristic, and BDI readings of getCodEnergiaPosible replace those
			            // defaults.
			            result = obtainDefaultValues(dateInitial,  dateEnd, lIdNode, header.getConn(), result);
		                loCodEnergy = pConfigMedidas.getCodEnergiaPosible();
			        } 
			        else 
	                if(strIndPot.equals(CenOpeShared.getOpeEnergiaMinScada()))
			        {
	                    // Minimum energy: the defaults are zero and the measure read is
	                    // getCodEnergiaMinPosible.
	                    result = obtainDefaultValuesMinPosEner(dateInitial,  dateEnd, lIdNode, header.getConn(), result);
	                    loCodEnergy = pConfigMedidas.getCodEnergiaMinPosible();
			        }
	                else
	                {
                        // Any other indicator, including an unknown one, uses zero defaults and
                        // getCodEnergiaMinPosRegu. strIndPot must not be null, because equals is
                        // called on it.
                        result = obtainDefaultValuesMinPosEner(dateInitial,  dateEnd, lIdNode, header.getConn(), result);
                        loCodEnergy = pConfigMedidas.getCodEnergiaMinPosRegu();
	                }
			        
			        /**
			         * tenemos los datos por defecto en result
			         * ahora hemos de revisar los valores obtenidos via BDI y modificar
			         * los valores por defecto
			         */
			        /**
			         * preparamos los datos de entrada
			         */
			        measureData.initAll();
			        measureData.setMeasureCode(loCodEnergy);
			        measureData.setIniDate(new Timestamp(dateInitial.getTime()));
			        // Each reading is placed into the hourly array that runs from dateInitial to
			        // the last hour of dateEnd's day. The query end set here has to stay in step
			        // with that range.
			        measureData.setEndDate(
			        									CenBdiDateFunctionsHelper.moveDate(
		                            							new Timestamp(dateEnd.getTime()), 0, 0, 1, 0, 0, -1));
			        aLMeasure = new ArrayList(1);
			        aLMeasure.add(measureData);
			        /**
			         * Obtenemos los datos a traves de BDI
			         */
			        aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(
			        		bdiHeader, (ArrayList)aLMeasure);
			        int intSize = aLMeasurement.size();
			        
		            /**
		             * obtenemos la posicion de la fecha que corresponde
		             * al inicio de cada una de las horas
		             */
	                CenBdiMeasureReadingsValuesData values;
		            for(int intContMeasure = 0;intContMeasure < intSize;intContMeasure++)
		            {
		                values = (CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);
		            	// Each reading overwrites the default in the slot matching its timestamp,
		            	// rounded with the same SCADA precision as the defaults.
		            	intIndex = CenOpeSeHoHelper.lookForPosition(values.getMeasureDate().getTime(), result);	
		            	/**
		            	 * asignamos el valor en la posicion que corresponde
		            	 * como es un parametro funcional usaremos un Double
		            	 * y despues pasaremos a CenOpeMeasurement
		            	 */
		                douValue = new Double(values.getValue());
		                result[intIndex].setValue(evalRound(douValue, 
		                		new Double(CenOpeShared.getScadaRoundPrecision())));
		            }
		        }
	        }
	    }
	    return result;
	}
	
	/**
	 *  Generar todos los valores por defecto de los BLOQUEs posibles 
	 *  a partir de RANGO de fechas.
	 * @param dateInitial fecha inicial
	 * @param dateEnd fecha final 
	 * @param loIdNode Identificador del NODO de OPERACION asociado al CON
	 * @param conn .
	 * fecha por defecto
	 * @param resultAcum array de CenOpeMeasurement donde se guardan los 
	 * valores por defecto
	 * @throws SQLException Si ocurre en alg&uacute;ncaso al acceder a la Bb.Dd. 
	 * (aplicaci&oacute;n o ficheros de esquema).
	 * @throws InvalidRequest Si ocurre alg&uacute;n error al extraer datos 
	 * de la solicitud
	 * @throws BusinessRuleException Si hay algun error al ejecutar un 
	 * BusinessRule
	 * @throws GcqsQuerySystemException error en el formato de busqueda
	 * @throws GcgcCorruptedRegisterException error en el 
	 * formato de los datos seleccionados
	 * @throws ParseException  si ocurre un error al analizar un dato recibido
	 * @return Array de {@link CenOpeMeasurement}
	 */
	public static CenOpeMeasurement[] obtainDefaultValues(
			final Date dateInitial, 
			final Date dateEnd, 
			final Long loIdNode,
			final Connection conn, 
			final CenOpeMeasurement[] resultAcum)
			throws SQLException, InvalidRequest, BusinessRuleException, 
			GcqsQuerySystemException, GcgcCorruptedRegisterException, ParseException
	{
		CenOpeMeasurement result[] = null;
	    double dCharact = 0.0;
	    /**
	     * obtenemos la caracteristica tecnica del nodo
	     */
	    dCharact = calcTechnicalCharacteristic( conn, loIdNode.longValue());
	    /**
	     * metemos el valor de la caracteristica tecnica para todos los periodos
	     * de 60 minutos
	     */
	    result = calculateIntervals(dateInitial, dateEnd, 60);
        // calculateIntervals returns null for a span shorter than one interval, and reading length
        // then throws NullPointerException.
        int intLimit = result.length;
        for(int intContMeasure = 0;intContMeasure < intLimit;intContMeasure++)
        {
        	result[intContMeasure].setValue(evalRound(new Double(dCharact), 
        			new Double(CenOpeShared.getScadaRoundPrecision())));
        } 

		return result;
	}


    /**
     * Generar todos los valores por defecto de los BLOQUEs posibles 
     * a partir de RANGO de fechas.
     * @param dateInitial Fecha inicial
     * @param dateEnd fecha final 
     * @param loIdNode Identificador del NODO de OPERACION asociado al CON
     * @param conn .
     * fecha por defecto
     * @param resultAcum  array de CenOpeMeasurement donde se guardan los 
     * valores por defecto
     * @throws SQLException Si ocurre en alg&uacute;ncaso al acceder a la Bb.Dd. 
     * (aplicaci&oacute;n o ficheros de esquema).
     * @throws InvalidRequest Si ocurre alg&uacute;n error al extraer datos 
     * de la solicitud
     * @throws BusinessRuleException Si hay algun error al ejecutar un 
     * BusinessRule
     * @throws GcqsQuerySystemException error en el formato de busqueda
     * @throws GcgcCorruptedRegisterException error en el 
     * formato de los datos seleccionados
     * @throws ParseException  si ocurre un error al analizar un dato recibido
     * @return Array de {@link CenOpeMeasurement}
     */
    public static CenOpeMeasurement[] obtainDefaultValuesMinPosEner(
            final Date dateInitial, 
            final Date dateEnd, 
            final Long loIdNode,
            final Connection conn, 
            final CenOpeMeasurement[] resultAcum)
            throws SQLException, InvalidRequest, BusinessRuleException, 
            GcqsQuerySystemException, GcgcCorruptedRegisterException, ParseException
    {
        CenOpeMeasurement result[] = null;
        // dCharact stays 0.0, so every slot is zero after rounding.
        double dCharact = 0.0;
        /**
         * metemos el valor por defecto (cero) para todos los periodos
         * de 60 minutos
         */
        result = calculateIntervals(dateInitial, dateEnd, 60);
        int intLimit = result.length;
        for(int intContMeasure = 0;intContMeasure < intLimit;intContMeasure++)
        {
            result[intContMeasure].setValue(evalRound(new Double(dCharact), 
                    new Double(CenOpeShared.getScadaRoundPrecision())));
        } 
        
        return result;
    }

	/**
	 * Obtenemos la caracteristica tecnica POT_MAX_NETA_POS_PERM del 
	 * CenbdeValorCaracTipo para un determinado elemento de red.<br><br>
	 * @param conn Conexion sobre la cual se obtiene el valor de la caracteristica
	 * @param loIdNode identificador del nodo de redes al cual se asocia el nodo de operacion
	 * @return valor de la caracteristica tecnica
	 * @throws SQLException Si ocurre en alg&uacute;ncaso al acceder a la Bb.Dd. 
	 * (aplicaci&oacute;n o fichero de esquema).
	 * @throws InvalidRequest Si ocurre alg&uacute;n error al extraer datos de 
	 * la solicitud.
	 * @throws BusinessRuleException Si hay algun error al ejecutar un 
	 * BusinessRule.
	 * @throws GcqsQuerySystemException error en el formato de busqueda de los
	 *  datos
	 * @throws GcgcCorruptedRegisterException error en el formato de l
	 * os datos seleccionados
	 */
	public static Double calcTechnicalCharacteristic(final Connection conn, 
			final long loIdNode)
										throws SQLException, GcgcCorruptedRegisterException, 
										GcqsQuerySystemException, BusinessRuleException, InvalidRequest
	{
		/**
		 *  POT_MAX_NETA_POS_PERM
		 */
		Double douRefValue = null;
		final double dZERO = 0.0;
		
		CenbdeTipoResto pTipoResto = null ;
		CenbdeValorCaracTipo pValor = null;
		CenbdeElementos pElemento = null;
		/**
		 * variables para cargar los vectores
		 */
		Vector vecParam = null;
		Vector vecCarac = null;

		// Fallback order: the POTENCIA_MAX_NETA_PERM value, then the POTENCIA_MAXIMA_NETA value,
		// then 0.0, so the result is never null. The characteristic type row must exist, since an
		// empty search makes elementAt(0) throw ArrayIndexOutOfBoundsException.
		vecParam = CenbdeTipoResto.search(conn, "nom_caracteristica='POTENCIA_MAX_NETA_PERM'", "");
		pTipoResto = (CenbdeTipoResto)vecParam.elementAt(0);
		/**
		 * cargamos el elemento
		 */
		pElemento = CenbdeElementos.read(conn, loIdNode);

		vecCarac = CenbdeValorCaracTipo.search(conn, 
				_ID_TIPO_RESTO+"="+pTipoResto.getIdTipoResto()+" and "+_ID_SECUENCIAL_INVENTARIO+"="+pElemento.getIdSecuencialInventario(),"");
		_logInstance.trace(_ID_TIPO_RESTO+"="+pTipoResto.getIdTipoResto()+" and "+_ID_SECUENCIAL_INVENTARIO+"="+pElemento.getIdSecuencialInventario()+
				"\nLA CARACTERISTICA TECNICA POT_MAX_NETA_POS_PERM EN CenbdeValorCaracTipo TIENE VALOR??:  "+(vecCarac.isEmpty()!= true));
		if(!vecCarac.isEmpty())
		{
			// Only the first matching value row is used.
			pValor = (CenbdeValorCaracTipo)vecCarac.elementAt(0);
			douRefValue = new Double(pValor.getValorCaracteristica());
		}
		else
		{
			/**
			 * en caso de no encontrar la caracteristica tecnica POT_MAX_NETA_POS_PERM
			 * tomamos la _POT_MAX_NETA
			 */
			vecParam = CenbdeTipoResto.search(conn, "nom_caracteristica='POTENCIA_MAXIMA_NETA'","");
			pTipoResto = (CenbdeTipoResto)vecParam.elementAt(0);
			/**
			 * cargamos el elemento
			 */
			pElemento = CenbdeElementos.read(conn, loIdNode);

			vecCarac = CenbdeValorCaracTipo.search(conn, 
					_ID_TIPO_RESTO+"="+pTipoResto.getIdTipoResto()+" and "+_ID_SECUENCIAL_INVENTARIO+"="+pElemento.getIdSecuencialInventario(),"");
			_logInstance.trace(_ID_TIPO_RESTO+"="+pTipoResto.getIdTipoResto()+" and "+_ID_SECUENCIAL_INVENTARIO+"="+pElemento.getIdSecuencialInventario()+
					"\nLA CARACTERISTICA TECNICA _POT_MAX_NETA EN CenbdeValorCaracTipo TIENE VALOR??:  "+(vecCarac.isEmpty()!= true));
			if(!vecCarac.isEmpty())
			{
				pValor = (CenbdeValorCaracTipo)vecCarac.elementAt(0);
				douRefValue = new Double(pValor.getValorCaracteristica());
			}
			else
			{
				douRefValue = new Double(dZERO);
			}
		}
		return douRefValue;
	}
	
	
	/** Devuelve un array de CenOpeMeasurement, en el que estan todas las 
	 * mediciones por cada periodo de "intInterval" minutos
	 * entre la fecha inicial y el final del dia de la fecha final.
	 * @param datArgMinHour fecha inicial
	 * @param datArgMaxHour fecha final
	 * @param intInterval intervalo en minutos
	 * @throws CenBusinessRuleException error al ejecutar una regla de negocio
	 * @return Array de {@link CenOpeMeasurement}
	 */
	public static CenOpeMeasurement[] calculateIntervals(
			final Date datArgMinHour,
			final Date datArgMaxHour,
			final int intInterval)
					throws CenBusinessRuleException
			{
		// Vamos a crear una variable con las fechas sin modificar, 
		// para evitar hacer decrementos y no modificar las originales.
		final Date datMaxHour = new Date(datArgMaxHour.getTime());
		final Date datMinHour = new Date(datArgMinHour.getTime());

		Calendar cal = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		long loNumHours = 0;
		int intNumHours = 0;
		CenOpeMeasurement result[] = null;

		// Procuramos incluir en el informe todos los periodos.
		cal.setTime(datMaxHour);
		// The end is stretched by 23 h 59 m 59 s, so when it is given at midnight every slot of
		// its day up to 23:59:59 is included. Any time already on the end date is added on top.
		cal.add(Calendar.HOUR, _HOUR);
		cal.add(Calendar.MINUTE, _MINUTE);
		cal.add(Calendar.SECOND, _SECOND);
		datMaxHour.setTime(cal.getTime().getTime());

		// Number of whole intervals between the start and the stretched end. Example: start and
		// end both at 00:00 of one day with a 60 minute interval give 86,399,000 ms / 3,600,000 =
		// 23, so the array holds 24 slots, 00:00 to 23:00. An interval of 0 throws
		// ArithmeticException.
		loNumHours = (datMaxHour.getTime() - datMinHour.getTime())
		/(intInterval*_MILLISECOND*_SECONDS_IN_MINUTE);
		
		// When the span is shorter than one interval, or the end lies before the start, no array
		// is built and null is returned.
		if(loNumHours > 0)
		{
			// Dimensionamos el array de mediciones
			result = new CenOpeMeasurement[(new Long(loNumHours)).intValue() + 1];
			// Ponemos calendar al dia y hora inicial.
			cal.setTime(datMinHour);
			
			// Cargamos el calendar que utilizaremos para comparacion
			// con la fecha final.
			calEnd.setTime(datMaxHour);

			while(cal.getTime().getTime() <= calEnd.getTime().getTime())
			{
				result[intNumHours] = new CenOpeMeasurement();
				result[intNumHours].setDate(new Date(cal.getTime().getTime()));
				result[intNumHours].setValue(new Double(0));

				intNumHours++;

				cal.add(Calendar.MINUTE, intInterval);
			}
		}
		return result;
			}

	private static final Log _logInstance = Log.getInstance();
	/**
	 * _SZ_BUNDLE_PACKAGE.<br><br>
	 * Especifica el paquete de donde deben colgar todos los bundle.
	 */
	private static final String _SZ_BUNDLE_PACKAGE =
	"com.cydenex.ocen.util.bundle";
	/**
	 * _CHAR_POINT.<br><br>
	 * Caracter para cargar las propiedades.
	 */
	private static final char _CHAR_POINT	=	'.';
	
	/**
	 * _CTE_BUNDLE_NAME.<br><br>
	 * Constante para cargar el nombre del bundle.
	 */
	private static final String _CTE_BUNDLE_NAME =
	"baseNameBundle";
	private static final String _SZ_FILE_PROPERTIES_GENERAL = 
		"ocen.operacion.batchProcessList.InterfaceSCADA";
	private static final String _CTE_LANGUAGE_CODE =
		"language_code";
	private static final String _CTE_COUNTRY_CODE =
		"country_code";
	private static final String _CTE_USER_ID =
		"user_id";
	private static final String _CTE_PROFILE =
		"profile_id";

	private static final int _ERROR_BUSSINES_CODE=-100;
	
	private static final String _UNIDAD_OFERTA ="UNIDAD_OFERTA";
	private static final String finalTIPOENERGIA ="TIPO_ENERGIA";
	/**
	 * _COD_NODO_ASOCIADO.
	 * <p>Contiene el cod_nodo_asociado</p>
	 */
	private static final String _COD_NODO_ASOCIADO = "COD_NODO_ASOCIADO = ";
	
	/**
	 * _ID_TIPO_RESTO.
	 * <p>identificador del tipo de resto</p>
	 */
	private static final String _ID_TIPO_RESTO = "id_tipo_resto";
	
	/**
	 * _POT_MAX_NETA.
	 * <p>Potencia maxima neta</p>
	 */
	private static final String _POT_MAX_NETA = "POTENCIA_MAXIMA_NETA";
	
	/**
	 * _POT_MAX_NETA_POS_PERM.
	 * Potencia Maxima Neta Posible Permitida
	 */
	private static final String _POT_MAX_NETA_POS_PERM = "POTENCIA_MAX_NETA_PERM";
	
	/**
	 * _ID_SECUENCIAL_INVENTARIO.
	 * <p>identificador secuencial del inventario</p>
	 */
	private static final String _ID_SECUENCIAL_INVENTARIO = "ID_SECUENCIAL_INVENTARIO";
	
	/**
	 * _NOM_CARACTERISTICA.
	 * <p>nombre de la caracteristica del resto</p>
	 */
	private static final String _NOM_CARACTERISTICA = "nom_caracteristica";
	/**
	 * l_reporLocale.<br><br>
	 * Locale del report.
	 */
	private static Locale lReporLocale = getReportLocale();
	/**
	 * _HOUR.
	 * última hora para todos los días
	 */
	private static final int _HOUR=23; 
	/**
	 * _MINUTE.
	 * último minuto para todos los días
	 */
	private static final int _MINUTE=59;
	/**
	 * _SECOND.
	 * Último segundo para todos los días.
	 */
	private static final int _SECOND=59;
	/**
	 * _MILLISECOND.
	 * Defino variable para millisegundos.
	 */
	private static final int _MILLISECOND=1000;
	/**
	 * _SECONDS_IN_MINUTE.
	 * Definir los segundos que tiene un minuto.
	 */
	private static final int _SECONDS_IN_MINUTE=60;
	/**
	 * _MINUTES_IN_HOUR.
	 * Definir los minutos que tiene una hora.
	 */
	private static final int _MINUTES_IN_HOUR=60;
	
	/**
	 * _SZ_OPE_PROPERTIES_BUNDLE.<br><br>
	 * Contiene el nombre del fichero de propiedades de OPE.
	 */
	private static final String _SZ_OPE_PROPERTIES_BUNDLE =
	"ocen.operacion.bundle.properties";
	private static final String _CLASS_NAME = 
		"com.cydenex.ocen.operacion.domain.CenOpeInterfSCADAEnergiaPosible";
	

	   
    /**
     * setSCADAEnergiaPosible.<br><br>
     * Envia los valores de energia posible de las unidades de oferta
     * a la interfaz SCADA y a la segunda maquina.
     * @param header cabecera de la peticion
     * @param dFechaInicio es un date con datos de fecha
     * @param iVersion numero de version del fichero
     * @param listDatos arrays de {@link CenOpeMeasurement} de energia maxima posible
     * @param listUOF identificadores de las unidades de oferta de listDatos
     * @param listDatosMin arrays de {@link CenOpeMeasurement} de energia minima posible
     * @param listUOFMin identificadores de las unidades de oferta de listDatosMin
     * @throws BusinessRuleException .
     * exception al ejecutar una regla de negocio
     * @throws ParseException .
     * parse exception
     */
    public static void setSCADAEnergiaPosible(
    		final CenRqHeaderData header,
            final Date dFechaInicio,
            final int iVersion,
            final List listDatos,
            final List listUOF,
            final List listDatosMin,
            final List listUOFMin)
            				throws BusinessRuleException, ParseException
    {
    	
    	ResourceBundle errorBDI = null;
    	CenRqHeaderData headerBDI = null;
    	ArrayList lstInterfaceLabels = new ArrayList( _INITIAL_SIZE );
    	ArrayList lstInterfaceData = new ArrayList( _INITIAL_SIZE );
    	long lInterfaceId = 0l;
    	
    	
    	SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", lReporLocale);
    	
    	errorBDI = getErrorBundleBDI( );
    	headerBDI = new CenRqHeaderData();
    	fillHeader(headerBDI, header.getConn(), errorBDI);
    	
    	lInterfaceId = getInterfaceId(headerBDI);
    	
    	_logInstance.trace("Obtenido id de la interfaz ["+lInterfaceId+"]");
    	
    	_logInstance.trace("Data: "+lstInterfaceData.toString());
    	
    	Date dLastFecha = new Date(System.currentTimeMillis());
    	
    	StringBuffer sAllMea = new StringBuffer();
    	// Each array in listDatos is split into one record per calendar day, and listUOF must hold
    	// its unit at the same index. Every label added below is paired with exactly one data
    	// entry. Both lists must keep that order, because they are handed over side by side.
    	for(int t=0; t<listDatos.size(); t++) 
    	{
    		CenOpeMeasurement objT[] = (CenOpeMeasurement[])listDatos.get(t);

    		for(int m=0; m<objT.length; m++)
    		{
    			
    			CenOpeMeasurement objTer = objT[m];
    			Date dActualFecha = resetDate(objTer.getDate());
    			
        		// The first measurement of each array starts a new day, so the day left over from
        		// the previous array is not carried into this one.
        		if(m==0)
        		{
        			dLastFecha = dActualFecha;
        		}
        		
        		if(dLastFecha.equals(dActualFecha))
        		{
        			if(m!=0)
        			{
        				sAllMea.append(CenOpeShared.getScadaValuesSeparator());
        			}
        			sAllMea.append(getStringValue(objTer.getValue()));
        		}
        		else
        		{
        			// A new day begins. The day collected so far is flushed as FECHA,
        			// UNIDAD_OFERTA, optional TIPO_ENERGIA and ENERGIA, and a new buffer is
        			// started with the current value and no leading separator.
        			lstInterfaceLabels.add("FECHA");
        			lstInterfaceData.add(df.format(dLastFecha));
        			dLastFecha = resetDate(objTer.getDate());

        			lstInterfaceLabels.add(_UNIDAD_OFERTA);
        			lstInterfaceData.add(listUOF.get(t).toString());
        			// TIPO_ENERGIA is sent only while minimum possible energy is active. Records
        			// in this pass therefore have three fields with the flag off and four with it
        			// on.
        			if(CenOpeShared.getOpeActEnerMinPosScada())
        			{
        			    lstInterfaceLabels.add(finalTIPOENERGIA);
        	            lstInterfaceData.add(CenOpeShared.getOpeEnergiaMaxScada());
        			}
        			lstInterfaceLabels.add("ENERGIA");
        			fillAllPeriodsPerDay(sAllMea);
        			lstInterfaceData.add(sAllMea.toString());
        			sAllMea = new StringBuffer();
        			
        			sAllMea.append(getStringValue(objTer.getValue()));
            	}
        		
    		}
			// Flush the last day of the array, which the inner loop never closes.
			lstInterfaceLabels.add("FECHA");
			lstInterfaceData.add(df.format(dLastFecha));
			
			lstInterfaceLabels.add(_UNIDAD_OFERTA);
			lstInterfaceData.add(listUOF.get(t).toString());
			if(CenOpeShared.getOpeActEnerMinPosScada())
			{
	            lstInterfaceLabels.add(finalTIPOENERGIA);
	            lstInterfaceData.add(CenOpeShared.getOpeEnergiaMaxScada());
			}
			lstInterfaceLabels.add("ENERGIA");
			fillAllPeriodsPerDay(sAllMea);
			lstInterfaceData.add(sAllMea.toString());
			sAllMea = new StringBuffer();
			
    	}
    	
    	// listDatosMin and listUOFMin are read only when this flag is on; otherwise they may be
    	// null. Every record of this pass always carries TIPO_ENERGIA.
    	if(CenOpeShared.getOpeActEnerMinPosScada())
    	{
    	    
        	dLastFecha = new Date(System.currentTimeMillis());
        	
        	sAllMea = new StringBuffer();
        	for(int t=0; t<listDatosMin.size(); t++) 
        	{
        		CenOpeMeasurement objT[] = (CenOpeMeasurement[])listDatosMin.get(t);

        		for(int m=0; m<objT.length; m++)
        		{
        			
        			CenOpeMeasurement objTer = objT[m];
        			Date dActualFecha = resetDate(objTer.getDate());
        			
            		if(m==0)
            		{
            			dLastFecha = dActualFecha;
            		}
            		
            		if(dLastFecha.equals(dActualFecha))
            		{
            			if(m!=0)
            			{
            				sAllMea.append(CenOpeShared.getScadaValuesSeparator());
            			}
            			sAllMea.append(getStringValue(objTer.getValue()));
            		}
            		else
            		{
            			lstInterfaceLabels.add("FECHA");
            			lstInterfaceData.add(df.format(dLastFecha));
            			dLastFecha = resetDate(objTer.getDate());

            			lstInterfaceLabels.add(_UNIDAD_OFERTA);
            			lstInterfaceData.add(listUOFMin.get(t).toString());
            			lstInterfaceLabels.add(finalTIPOENERGIA);
            			lstInterfaceData.add(CenOpeShared.getOpeEnergiaMinScada());
            			lstInterfaceLabels.add("ENERGIA");
            			fillAllPeriodsPerDay(sAllMea);
            			lstInterfaceData.add(sAllMea.toString());
            			sAllMea = new StringBuffer();
            			
            			sAllMea.append(getStringValue(objTer.getValue()));
                	}
        		}
    			lstInterfaceLabels.add("FECHA");
    			lstInterfaceData.add(df.format(dLastFecha));
    			lstInterfaceLabels.add(_UNIDAD_OFERTA);
    			lstInterfaceData.add(listUOFMin.get(t).toString());
                lstInterfaceLabels.add(finalTIPOENERGIA);
                lstInterfaceData.add(CenOpeShared.getOpeEnergiaMinScada());
    			lstInterfaceLabels.add("ENERGIA");
    			fillAllPeriodsPerDay(sAllMea);
    			lstInterfaceData.add(sAllMea.toString());
    			sAllMea = new StringBuffer();
        			
        	}
    	}
    	
    	final String sName = getFileName(dFechaInicio,iVersion);
    	
    	// Both machines receive the same labels, data and file name. The second interface id is
    	// looked up only after the first launch. So a missing SCADA_EP2 row is reported after the
    	// first machine has already been sent the file, and a failure in the first launch means
    	// the second is never attempted.
    	CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(
    			headerBDI, lInterfaceId, lstInterfaceData, lstInterfaceLabels, sName);
    	
    	
    	/**
    	 * enviamos a segunda maquina
    	 */
    	lInterfaceId = getInterfaceIdSecondMachine(headerBDI);
    	CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(
    			headerBDI, lInterfaceId, lstInterfaceData, lstInterfaceLabels, sName);
    }

     /**
     * setSCADAEnergiaPosible.<br><br>
     * Envia los valores de energia posible de las unidades de oferta
     * a la interfaz SCADA y a la segunda maquina.
     * @param header cabecera de la peticion
     * @param dFechaInicio es un date con datos de fecha
     * @param iVersion numero de version del fichero
     * @param hDatosUOF mediciones por unidad de oferta y tipo de energia
     * @throws BusinessRuleException .
     * exception al ejecutar una regla de negocio
     * @throws ParseException .
     * parse exception
     */
    public static void setSCADAEnergiaPosible(
            final CenRqHeaderData header,
            final Date dFechaInicio,
            final int iVersion,
            final Hashtable<String, Hashtable<String, ArrayList<CenOpeMeasurement>>> hDatosUOF)
                                            throws BusinessRuleException,
                                            ParseException
    {
        
        ResourceBundle errorBDI = null;
        CenRqHeaderData headerBDI = null;
        ArrayList lstInterfaceLabels = new ArrayList( _INITIAL_SIZE );
        ArrayList lstInterfaceData = new ArrayList( _INITIAL_SIZE );
        long lInterfaceId = 0l;
        
        
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", lReporLocale);
        
        errorBDI = getErrorBundleBDI( );
        headerBDI = new CenRqHeaderData();
        fillHeader(headerBDI, header.getConn(), errorBDI);
        
        lInterfaceId = getInterfaceId(headerBDI);
        
        _logInstance.trace("Obtenido id de la interfaz ["+lInterfaceId+"]");
        
        _logInstance.trace("Data: "+lstInterfaceData.toString());
        
        Date dLastFecha = new Date(System.currentTimeMillis());
        
        StringBuffer sAllMea = new StringBuffer();
        // Hashtable key order is not defined, so the order of units and energy types in the file
        // can vary between runs.
        for(String sUOF:hDatosUOF.keySet()) 
        {
            for(String sTipoEnergia:hDatosUOF.get(sUOF).keySet())
            {
                ArrayList<CenOpeMeasurement>listMeasurement = hDatosUOF.get(sUOF).get(sTipoEnergia);
                
                for(CenOpeMeasurement oMeasurement: listMeasurement)
                {
                    Date dActualFecha = resetDate(oMeasurement.getDate());
                    
                    // indexOf returns the first element equal to this one and scans the list on
                    // each call.
                    if(listMeasurement.indexOf(oMeasurement) == 0)
                    {
                        dLastFecha = dActualFecha;
                    }
                    
                    if(dLastFecha.equals(dActualFecha))
                    {
                        if(listMeasurement.indexOf(oMeasurement) != 0)
                        {
                            sAllMea.append(CenOpeShared.getScadaValuesSeparator());
                        }
                        
                        sAllMea.append(getStringValue(oMeasurement.getValue()));
                    }
                    else
                    {
                        lstInterfaceLabels.add("FECHA");
                        lstInterfaceData.add(df.format(dLastFecha));
                        dLastFecha = resetDate(oMeasurement.getDate());
    
                        lstInterfaceLabels.add(_UNIDAD_OFERTA);
                        lstInterfaceData.add(sUOF);
                        // Here TIPO_ENERGIA is sent when either flag is on, and it carries the
                        // energy type key of the map rather than a fixed value.
                        if(CenOpeShared.getOpeActEnerMinPosScada() || CenOpeShared.getActivatePosMinEnergyRegSCA() )
                        {
                            lstInterfaceLabels.add(finalTIPOENERGIA);
                            lstInterfaceData.add(sTipoEnergia);
                        }
                        lstInterfaceLabels.add("ENERGIA");
                        fillAllPeriodsPerDay(sAllMea);
                        lstInterfaceData.add(sAllMea.toString());
                        sAllMea = new StringBuffer();
                        
                        sAllMea.append(getStringValue(oMeasurement.getValue()));
                    }
                    
                }
                
                // Flush the last day of each unit and energy type.
                lstInterfaceLabels.add("FECHA");
                lstInterfaceData.add(df.format(dLastFecha));
                
                lstInterfaceLabels.add(_UNIDAD_OFERTA);
                lstInterfaceData.add(sUOF);
                if(CenOpeShared.getOpeActEnerMinPosScada() || CenOpeShared.getActivatePosMinEnergyRegSCA())
                {
                    lstInterfaceLabels.add(finalTIPOENERGIA);
                    lstInterfaceData.add(sTipoEnergia);
                }
                lstInterfaceLabels.add("ENERGIA");
                fillAllPeriodsPerDay(sAllMea);
                lstInterfaceData.add(sAllMea.toString());
                sAllMea = new StringBuffer();
                
            }            
            
        }
        
        final String sName = getFileName(dFechaInicio,iVersion);
        
        CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(
                headerBDI, lInterfaceId, lstInterfaceData, lstInterfaceLabels, sName);
        
        
        /**
         * enviamos a segunda maquina
         */
        lInterfaceId = getInterfaceIdSecondMachine(headerBDI);
        CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(
                headerBDI, lInterfaceId, lstInterfaceData, lstInterfaceLabels, sName);
    }
	    
    
    /**
     * recupera el valor en formato texto
     * contemplando los ceros
     * @param value Objeto que genera el CenOPEMeasurement
     * @return string con al menos dos decimales si tiene uno solo
     */
    private static String getStringValue(final Double value)
    {
    	String sSubstring;
    	StringBuffer sResult = new StringBuffer(value.toString());
    	int separatorPosition = value.toString().lastIndexOf('.');
    	
    	if(separatorPosition > 0)
    	{
    		// Pads a single decimal digit: 12.5 gives "12.50" and 12.0 gives "12.00", while 12.25
    		// stays as is. Exponent forms such as "1.0E7" have three characters after the point
    		// and are left unchanged. A null value throws NullPointerException.
    		sSubstring = sResult.substring(separatorPosition + 1);
    		if(sSubstring.length() == 1)
    		{
    			sResult.append('0');
    		}
    	}
    	
    	return sResult.toString();
    }
    
    
    /**
     * Permite generar el nombre del archivo a partir de la fecha
     * @param dFechaInicio es la fecha de inicio del proceso
     * @param iVersion numero del file
     * @return sName nombre del archivo
     * @throws CenBusinessRuleException exception
     */
    private static String getFileName(final Date dFechaInicio, final int iVersion)
    																			throws CenBusinessRuleException
    {
    	final Calendar calArch = Calendar.getInstance();
    	final StringBuffer strDia = new StringBuffer(_TAM_INICIAL);
    	final StringBuffer strMes = new StringBuffer(_TAM_INICIAL);
    	final StringBuffer strVersion = new StringBuffer(_TAM_INICIAL);
    	String sName = null;
    	calArch.setTime(dFechaInicio);
    	String strDiaCurr = Long.toString(calArch.get(Calendar.DATE));
    	// Calendar.MONTH starts at 0, hence the +1.
    	String strMesCurr =  Long.toString(calArch.get(Calendar.MONTH) + 1);
    	final String strAnoCurr =  Long.toString(calArch.get(Calendar.YEAR));
    	if(strDiaCurr.length() != _TAM_INICIAL)
	    {
    		strDia.append('0');
    	    strDia.append(strDiaCurr);
    	    strDiaCurr = strDia.toString();
        }
    	if(strMesCurr.length() != _TAM_INICIAL)
    	{
    		strMes.append('0');
    	    strMes.append(strMesCurr);
    	    strMesCurr = strMes.toString();
        }
    	if(iVersion >=0 && iVersion <=9)
        {
            strVersion.append("00");
            strVersion.append(iVersion);
        } 	
    	// The name is getScadaInterfaceName() + ddMMyyyy + getScadaInterfaceSeparator() + version.
    	// Day 5 of month 3 gives "0503" before the four year digits, and version 3 gives "003".
    	// Versions outside 0..9 leave the version part empty.
    	sName = CenOpeShared.getScadaInterfaceName()+strDiaCurr+strMesCurr +
				strAnoCurr + CenOpeShared.getScadaInterfaceSeparator() + strVersion.toString();
		return sName;
    }
    
    /**
	 * fillAllPeriodsPerDay.<br><br>
	 * Completa con valores cero los periodos que faltan en el dia.
	 * @param sAllMea valores separados del dia
	 * @throws CenBusinessRuleException exception al ejecutar una regla de
	 * negocio
	 */
    private static void fillAllPeriodsPerDay(final StringBuffer sAllMea)
				throws CenBusinessRuleException
	{
    	int iNumElem = 0;
    	int iNumIntervals = (new Integer(CenOpeShared.getScadaNumPeriod())).intValue();
    
    	iNumElem = count(sAllMea.toString(), CenOpeShared.getScadaValuesSeparator()) + 1;
    	while((iNumElem++)%(iNumIntervals)!=0)
    	{
    		sAllMea.append(CenOpeShared.getScadaValuesSeparator());
    		sAllMea.append(CenOpeShared.getScadaCeroValue());
    	}
    	sAllMea.append(CenOpeShared.getScadaValuesSeparator());
	}
    
    /**
	 * Cuenta las apariciones del separador en el texto.<br><br>
     * @param sAllMea valores separados
	 * @param sSubstring separador de los valores de la celda
	 * @return numero de apariciones
	 */
    private static int count(final String sAllMea, final String sSubstring)
	{
	    // The separator is compiled as a regular expression, not matched as literal text. The
	    // count equals the number of separators only while getScadaValuesSeparator() holds no
	    // regex metacharacters.
	    Pattern p = Pattern.compile(sSubstring);
	    Matcher m = p.matcher(sAllMea);
	    int count = 0;
	    while(m.find())
	    {  
	        count++;
	    }  
	    return count;
	}
    
    /**
     * fillHeader.<br><br>
     * Rellena la cabecera con los datos del fichero de propiedades.
     * @param header .
     * de cabecera
     * @param conn conexion
     * @param errorBundle .
     * enviado
     */
    public static void fillHeader(CenRqHeaderData header,
            final Connection conn,
            final ResourceBundle errorBundle)
    {
    	PropertiesLoader propertiesLoader = null;
	    Properties prop = null;
    	String strLanguageCode = null;
    	String strCountryCode = null;
    	String strLoginName = null;
    	String strProfile = null;
    	propertiesLoader = PropertiesLoader.getInstance();
    	// Everything but the connection comes from the InterfaceSCADA properties, not from a
    	// caller's header. The error bundle set here is what getInterfaceId uses to build its
    	// messages.
    	prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
    	strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
    	strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
    	strLoginName = prop.getProperty(_CTE_USER_ID);
    	strProfile = prop.getProperty(_CTE_PROFILE);
    	User user = new User();
    	user.setName(strLoginName);
    	Language language = new Language();
    	language.setLanguageCode(strLanguageCode);
    	Country country = new Country();
    	country.setCountryCode(strCountryCode);
    	Profile profile = new Profile();
    	// profile_id must be present and numeric, or Long.parseLong throws NumberFormatException.
    	profile.setId(Long.parseLong(strProfile));
    	header.setConn(conn);
    	header.setErrBundle(errorBundle);
    	header.setUser(user);
    	header.setLanguage(language);
    	header.setProfile(profile);
    	header.setCountry(country);
        header.setLog(_logInstance);
    }
    
    /**
     * getInterfaceId.<br><br>
     * Recupera el identificador de la interfaz SCADA.
	 * @param header cabecera de la peticion
     * @throws CenBusinessRuleException excepcion de reglas de negocio
     * @return identificador De la interfaz SCADA.
     *  */
    private static long getInterfaceId(final CenRqHeaderData header)
    															throws CenBusinessRuleException
    {
    	long lInterfaceId = -1l;
    	String strInterfaceCod = null;
    	CenbdtInterfase pInterface = null;
    	StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);  
    	strInterfaceCod = CenOpeShared.getScadaInterfaceCode();
    	try
    	{
	     	strQuery = new StringBuffer(_TAM_INICIAL);
		    strQuery.append("COD_INTERFASE = '");
		    strQuery.append(strInterfaceCod);
		    strQuery.append('\'');
			// The code comes from CenOpeShared and only the first matching row is used. No row
			// means an error log, a monitor notice and a CenBusinessRuleException. SQL errors are
			// rethrown as CenBusinessRuleException with the same error code. header must carry an
			// error bundle.
			final List lInterfase =
				CenbdtInterfase.search(header.getConn(), strQuery.toString(), null);
			if(lInterfase.isEmpty())
			{
				_logInstance.error("No se ha encontrado la interface "+ strInterfaceCod);
				CenBdiLogMonitor.paramError("No se ha encontrado la interface "+ strInterfaceCod, true);
				final String sKEY = "InterfaceNotFound";
				final String sMESSAGE = String_helper.format(header.getErrBundle().getString(sKEY),
				strInterfaceCod);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
						sKEY, sMESSAGE);	
			}
			pInterface = (CenbdtInterfase)lInterfase.get(0);
			lInterfaceId = pInterface.getIdInterfase();
    	}
    	catch(SQLException e)
    	{
		    final String sKEY = "ErrorWhileOperatingDatabase";
		    final String sMESSAGE = String_helper.format(
				header.getErrBundle().getString(sKEY),
				e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					sKEY, sMESSAGE);
    	}
		return lInterfaceId;		
    }
    
    
    
    /**
	 * getInterfaceIdSecondMachine.<br><br>
	 * Recupera el identificador de la interfaz SCADA de la segunda maquina.
	 * @param header cabecera de la peticion
	 * @throws CenBusinessRuleException excepcion de reglas de negocio
     * @return identificador De la interfaz SCADA.
     *  */
    private static long getInterfaceIdSecondMachine(final CenRqHeaderData header)
    															throws CenBusinessRuleException
    {
    	long lInterfaceId = -1l;
    	String strInterfaceCod = null;
    	CenbdtInterfase pInterface = null;
    	StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
    	
    	// Same lookup as getInterfaceId, but with a fixed interface code.
    	strInterfaceCod = "SCADA_EP2";
    	try
    	{
	     	strQuery = new StringBuffer(_TAM_INICIAL);
		    strQuery.append("COD_INTERFASE = '");
		    strQuery.append(strInterfaceCod);
		    strQuery.append('\'');
			final List lInterfase =
				CenbdtInterfase.search(header.getConn(), strQuery.toString(), null);
			if(lInterfase.isEmpty())
			{
				_logInstance.error("No se ha encontrado la interface "+ strInterfaceCod);
				CenBdiLogMonitor.paramError("No se ha encontrado la interface "+ strInterfaceCod, true);
				final String sKEY = "InterfaceNotFound";
				final String sMESSAGE = String_helper.format(header.getErrBundle().getString(sKEY),
				strInterfaceCod);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
						sKEY, sMESSAGE);	
			}
			pInterface = (CenbdtInterfase)lInterfase.get(0);
			lInterfaceId = pInterface.getIdInterfase();
    	}
    	catch(SQLException e)
    	{
		    final String sKEY = "ErrorWhileOperatingDatabase";
		    final String sMESSAGE = String_helper.format(
				header.getErrBundle().getString(sKEY),
				e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					sKEY, sMESSAGE);
    	}
		return lInterfaceId; 
    }
    
    
    /**
     * resetDate.<br><br>
     * Pone a cero la hora, minutos, segundos y milisegundos de la fecha.
     * @param dDate Fecha a formatear.
     * @return Devuelve la fecha al inicio del dia.
     *  */
    private static Date resetDate(final Date dDate)
    {
	// This uses the default time zone, so days are split at local midnight. The per-day grouping
	// in setSCADAEnergiaPosible depends on this.
	final Calendar cal = Calendar.getInstance();
	cal.setTime(dDate);
	cal.set(Calendar.HOUR_OF_DAY, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
        
	return cal.getTime();
    }
    
    /**
     * getInitialDates.<br><br>
     * Establece la fecha de inicio de la interfaz.
     * @param header cabecera.
	 * @param tsFechaRef fecha de referencia
	 * @param iVersion numero de la version
	 * @return Devuelve la fecha de inicio de la interfaz.
     * @throws CenBusinessRuleException excepcion de reglas de negocio
     *  */
    public static Date getInitialDates(final CenRqHeaderData header,
									   final Timestamp tsFechaRef, final int iVersion)
    													throws CenBusinessRuleException
    {
        Date dFechaInicio = null;
        
        // With the send-hours flag on, the start is the reference date for any version, with no
        // version check. Otherwise versions 1, 3, 4, 5 and 6 start at the reference date, version
        // 2 starts at it moved by moveDate, and any other version throws UnknowInputVersion.
        if(CenOpeShared.getInterfSCADAModifHorasEnvio())
        {
            // The Timestamp passed in is returned itself, not a copy.
            dFechaInicio = tsFechaRef;
        }
        else
        {
        	if(iVersion == 1)
        	{
        		dFechaInicio = tsFechaRef;
        	}
        	else if(iVersion == 2)
        	{
        		dFechaInicio = CenBdiDateFunctionsHelper.moveDate(tsFechaRef, 0, 0, 1, 0, 0, 0);
        	}
        	else if(iVersion == 3 || iVersion == 4)
        	{
        		dFechaInicio = tsFechaRef;
        	}
        	else if(iVersion == 5 || iVersion == 6)
        	{
        		dFechaInicio = tsFechaRef;
        	}
        	else
        	{
    			final String sKEY = "UnknowInputVersion";
    			final String sMESSAGE = header.getErrBundle().getString(sKEY);
    			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
    					sKEY, sMESSAGE);
        	}
        }
	    return dFechaInicio;
    }
    
    /**
     * getEndDates.<br><br>
     * Establece la fecha final de la interfaz.
     * @param header cabecera.
	 * @param dFechaInicio .
     * @param tsFechaRef fecha de referencia
     * @param iVersion numero de version
     * @throws CenBusinessRuleException excepcion de reglas de negocio
     * @return Devuelve la fecha final de la interfaz
     *  */
    public static Date getEndDates(final CenRqHeaderData header, final Date dFechaInicio,
    		final Timestamp tsFechaRef, final int iVersion)
    													throws CenBusinessRuleException
    {
        Date dFechaFin = null;
        
        // With the flag on, the end is the start moved by moveDate, for any version. Versions 1, 5
        // and 6 do the same. Version 2 uses the reference date moved the same way, which equals
        // its start. Versions 3 and 4 end at the reference date, also equal to their start.
        if(CenOpeShared.getInterfSCADAModifHorasEnvio())
        {
            dFechaFin = CenBdiDateFunctionsHelper.moveDate(new Timestamp(dFechaInicio.getTime()), 0, 0, 1, 0, 0, 0);
        }
        else
        {
        	if(iVersion == 1)
            {
                dFechaFin = CenBdiDateFunctionsHelper.moveDate(new Timestamp(dFechaInicio.getTime()), 0, 0, 1, 0, 0, 0);
            }
            else if(iVersion == 2)
            {
                dFechaFin = CenBdiDateFunctionsHelper.moveDate(tsFechaRef, 0, 0, 1, 0, 0, 0);
            }
            else if(iVersion == 3 || iVersion == 4)
            {
            	dFechaFin = tsFechaRef;
            }
            else if(iVersion == 5 || iVersion == 6)
            {
            	dFechaFin = CenBdiDateFunctionsHelper.moveDate(new Timestamp(dFechaInicio.getTime()), 0, 0, 1, 0, 0, 0);
            }
            else
            {
    			final String sKEY = "UnknowInputVersion";
    			final String sMESSAGE = header.getErrBundle().getString(sKEY);
    			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
    					sKEY, sMESSAGE);
            }
        }
	    return dFechaFin;
    }
    
    /**
     * getConnection.<br><br>
     * obtiene una  conexion.
     * @param  errorBundle errorBUndle
     * @return Connection de conexion.
     * @throws CenBusinessRuleException si falla el acceso a la base de datos
     */
    public static Connection getConnection(final ResourceBundle errorBundle)
    																			throws CenBusinessRuleException
    {
    	Pool refPool = null;
        Connection refConnection = null;
        try
        {
        	refPool = Pool.getInstance();
            // The connection is switched to manual commit below. The caller must commit or roll
            // back before handing it back through liberarConexion.
            refConnection = refPool.getConnection("dbcenope", _CLASS_NAME);
            /**
			 * Pone la propiedad de forma que no se apliquen inmediatamente 
			 * las operaciones al realizarlas.
			 */
			refConnection.setAutoCommit(false);
        }
        catch (SQLException e)
        {
        	final String sKEY = "ErrorWhileOperatingDatabase";
        	final String sMESSAGE = String_helper.format(errorBundle.getString(sKEY), e.getMessage());
        	throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
        			sKEY, sMESSAGE);
        }
        return refConnection;
    }
    
    
    /**
     * liberarConexion.<br><br>
     * Libera la conexion con la BBDD.
     * @param connection conexion POOL
     * */
    public static void liberarConexion(final Connection connection)
    {
        Pool refPool;
        refPool = Pool.getInstance();
        // The owner name is the class name of CenOpeInterfSCADAEnergiaPosible, the same text as
        // _CLASS_NAME used in getConnection, so keep both in step.
        refPool.freeConnection("dbcenope", 
        		(new CenOpeInterfSCADAEnergiaPosible()).getClass().getName(),
        		connection);
    }
    
    /**
     * getErrorBundleOPE.<br><br>
     * Recupera errorBundle de operaciones.
     * @throws CenBusinessRuleException   de cabecera
     * @return Devuelve el recurso de errores.
     *  */
    public static ResourceBundle getErrorBundleOPE() 
    	throws CenBusinessRuleException
    {
    	ResourceBundle errorBundle = null;
    	PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode= null;
		
		/**
		 *	Obtenemos las properties de ope.
		 */
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(_SZ_OPE_PROPERTIES_BUNDLE);
		// The bundle base name is the bundle package, a '.', and baseNameBundle from the OPE
		// properties. The locale comes from the InterfaceSCADA properties.
		bundleClass = _SZ_BUNDLE_PACKAGE + _CHAR_POINT + prop.getProperty(_CTE_BUNDLE_NAME);
		prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
		
        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode,strCountryCode));
		return errorBundle;
	}
    
    
    /**
     * getErrorBundleBDI.<br><br>
     * Recupera el fichero de propiedades de BDI.
     * @return Fichero de recursos de BDI.
     * @throws CenBusinessRuleException cabecera
     * */
    public static ResourceBundle getErrorBundleBDI()
    	throws CenBusinessRuleException
    {
    	ResourceBundle errorBundle = null;
    	PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode= null;
		
		/**
		 *	Obtenemos las properties de bdi.
		 */
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(_SZ_BDI_PROPERTIES_BUNDLE);
		// Same as getErrorBundleOPE, but baseNameBundle is read from the BDI properties.
		bundleClass = _SZ_BUNDLE_PACKAGE + _CHAR_POINT + prop.getProperty(_CTE_BUNDLE_NAME);
		prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
		
        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode,strCountryCode));
		return errorBundle;
	}
    
    /**
     * getReportLocale.<br><br>
     * Recupera lenguage del informe.
     * @return Devuelve el Locale del informe.
     *  */
    public static Locale getReportLocale()
    {
    	final String reportLenguaje = 
    		Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL,
    				_CTE_LANGUAGE_CODE);
    	final String reportCountry = Properties_helper.getPropertyFromNode(
    			_SZ_FILE_PROPERTIES_GENERAL, 
    			_CTE_COUNTRY_CODE);
    	
    	Locale locReport = new Locale(reportLenguaje,reportCountry);
    	
		return locReport;
	}
    
    
    /**
	 * evalRound.<br><br>
	 * Redondea el valor a la precision indicada (HALF_UP).
	 * @param doInput input
	 * @param doPrecision precision
	 * @throws ParseException parseexception
	 * @return valor redondeado, o null si alguno de los valores es infinito
	 */
	private static Double evalRound(final Double doInput, final Double doPrecision)
																				throws ParseException
	{
		Double doReturnValue = new Double(0.00);
		Double doValue = null;
		int iNumberPrecision = 0;
		// An infinite input or precision leaves doValue null, and the resulting
		// NullPointerException is caught below, so null is returned. NaN passes this check, fails
		// in the BigDecimal constructor and is returned unchanged. A null input throws here,
		// outside the try.
		if(!doInput.isInfinite() && !doPrecision.isInfinite())
		{
			doValue = doInput;
			// The precision is truncated to an int, so 2.9 means two decimals.
			iNumberPrecision = doPrecision.intValue();
		}
	
		try
		{
			// Going through Double.toString keeps the decimal digits as printed. So 2.675 rounded
			// to 2 places gives 2.68, whereas new BigDecimal(2.675) would hold 2.67499… and give
			// 2.67.
			BigDecimal bdValue = new BigDecimal(Double.toString(doValue.doubleValue()));
			bdValue = bdValue.setScale(iNumberPrecision, BigDecimal.ROUND_HALF_UP);
			doReturnValue = new Double(bdValue.doubleValue());
		}
		catch(Exception e)
		{
			doReturnValue = doValue;
		}
		return doReturnValue;
	}

	
}
