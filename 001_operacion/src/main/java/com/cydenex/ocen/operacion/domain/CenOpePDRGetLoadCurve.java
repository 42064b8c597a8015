package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartCen;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados;
import com.cydenex.ocen.operacion.servlets.CenOpePdrSAGGASLoadCurveResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdrSAGGASRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdrSAGGASLoadCurveResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Métodos del dominio para recuperar datos de Permanencia Disponible de Regasificación para la funcionalidad de Curva de Carga 
 */
public final class CenOpePDRGetLoadCurve extends CenOpeStandardService {

   ///////////////////////////////////////////////////////////////////////////////////////////////////////
   // Constantes
   ///////////////////////////////////////////////////////////////////////////////////////////////////////

   /* Código de diferenciación de éxito/fracaso en la operación realizada */
   private static final int _ERROR_BUSSINES_CODE = (-100);

   ///////
   // Ecod mensajes
   ///////

   /* Parámetro INPUT  */
   private static final int _INPUT = 0; 


   ///////
   // Miscelaneous
   ///////

   /* Tamaño inicial (string buffer) */
   private static final int _TAM_INICIAL = 0;

   ///////////////////////////////////////////////////////////////////////////////////////////////////////
   // Métodos públicos
   ///////////////////////////////////////////////////////////////////////////////////////////////////////

   /**
    * Devuelve el contenido completo del objeto para ser usado en el <i>logging</i> de la aplicación
    *
    * @return String representación completa del objeto
    */
   @Override
   public final String toString()  {
      return ObjectAnalyzer.toString( this, false, true );
   } // toString


   ///////////////////////////////////////////////////////////////////////////////////////////////////////
   // Métodos redefinidos
   ///////////////////////////////////////////////////////////////////////////////////////////////////////

   /** Método de entrada desde la invocación al servicio
    *
    * @param eoParam estructura de comunicación de datos
    * @exception CenBusinessRuleException Excepción general de servicio
    */
   protected final void executeBusiness( ExecuteObject eoParam ) throws CenBusinessRuleException {
      executeBusinessImpl( eoParam );
   } // executeBusiness

   /**
    * Devuelve el resultado esperable desde la realización de la operación (a decidir por cada aplicación)
    *
    * @param eoParam estructura de comunicación de datos
    * @return Result Resultado esperado (el del servicio o el de la clase de negocio)
    * @exception CenBusinessRuleException Excepción general de servicio
    */
   protected final Result getResult( ExecuteObject eoParam ) throws CenBusinessRuleException {
      // This returns whatever executeBusinessImpl stored as the business object, which is the
      // load-curve result on success.
      Result resBusinessResult = ( Result )eoParam.getBusinessObject();
      return resBusinessResult;
   } // getResult

   ///////////////////////////////////////////////////////////////////////////////////////////////////////
   // Métodos privados
   ///////////////////////////////////////////////////////////////////////////////////////////////////////

   /**
    * Obtiene el detalle de la curva de carga asociado al código de una central regasificadora
    * y lo deja como objeto de negocio
    *
    * @param eoParam estructura de comunicación de datos
    * @exception CenBusinessRuleException Excepción general de servicio
    */
   private final static void executeBusinessImpl( ExecuteObject eoParam ) throws CenBusinessRuleException {
      // Variables requeridas por parejas request/result
      CenOpePdrSAGGASRequestDOMImpl REQUEST = ( CenOpePdrSAGGASRequestDOMImpl )eoParam.getRequest();
      ICenOpePdrSAGGASLoadCurveResult result = null;

      // Variables de la funcionalidad
      String strCentralDes= null;
      long lCodCentral = 0l;
      Timestamp tsFecHorRef = null;

      // Contenedores de los resultados
      ICenOpePdrSAGGASLoadCurveResult.RegList regList = null;

      // Bloque para VOs SAGGAS_PDR_REQUEST
      try {
         // Obtenemos los parámetros de entrada para la operación de obtención de lecturas activas de REGAS
         strCentralDes = REQUEST.getDesCentral();
         lCodCentral = REQUEST.getCodCentral();
         // The request date must be present. Only its millisecond instant is copied into the
         // Timestamp used for every later query.
         tsFecHorRef = new Timestamp( REQUEST.getFecha().getTime());

         // La creación del objeto de cada registro se realiza en el método getMeasurements
         regList = new ICenOpePdrSAGGASLoadCurveResult.RegList();

         // Recuperamos las medidas activas para REGAS
         getMeasurements( lCodCentral, strCentralDes, tsFecHorRef, regList, eoParam );
         // Llenamos objeto result
         result = new CenOpePdrSAGGASLoadCurveResultDOMImpl();
         // The result is built only after every subsection has been read, so any exception leaves
         // no business object set.
         result.setRegList( regList );

         // Establece el objeto result
         eoParam.setBusinessObject( result );
      }
      catch ( BusinessRuleException ex ){
    	  ex.printStackTrace();
          _logInstance.error( "[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]" );
          // Business errors keep their own description as both message and detail, under the
          // common code -100.
          throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() );
      }
      catch ( InvalidRequest e ) {
         // The message is formatted with parameter index 0, marking the input document as the
         // invalid one.
         String Key = "InvalidXMLFormat"; String MESSAGE=String_helper.format(eoParam.getBundleValue( Key ), new Integer(""+_INPUT )); throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, Key, MESSAGE );
      }
      catch ( InvalidResult e ) {
         String KEY = "InvalidXMLFormat"; String MESSAGE = eoParam.getBundleValue( KEY ); throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, KEY, MESSAGE );
      }
      catch ( SQLException e ) {
          _logInstance.error( "[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
          String KEY = "ErrorWhileOperatingDatabase"; String MESSAGE = eoParam.getBundleValue( KEY ); throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, KEY, MESSAGE );
      }
   } // executeBusinessImpl


   /**
    * Recupera las lecturas de las medidas de los subapartados activos de una instalación
    *
    * @param lNode código de la instalación
    * @param strNodeDes descripción de la instalación
    * @param tsFecHorRef fecha de referencia para el cálculo de las lecturas a devolver
    * @param regList contenedor de los datos informativos de las lecturas a devolver
    * @param eoParam estructura de comunicación de datos
    * @exception CenBusinessRuleException hubo algún problema durante la ejecución del servicio
    * @exception InvalidRequest ocurrió algún problema relacionado con el request de la aplicación
    * @exception InvalidResult ocurrió algún problema relacionado con el result de la aplicación
    * @exception SQLException se ha producido un error general en la base de datos
    * @exception BusinessRuleException se ha producido un error general en la aplicación
    */
   private final static void getMeasurements( long lNode, String strNodeDes, Timestamp tsFecHorRef, ICenOpePdrSAGGASLoadCurveResult.RegList regList,
         ExecuteObject eoParam ) throws CenBusinessRuleException, InvalidRequest, InvalidResult,
         SQLException, BusinessRuleException {


      // Declaraciones para la invocación a CenBdiMeasureReadingsHelper
      // Listas para comprobaciones previas
      List<CenopePadiRegasRelSubMed> listMed = null;
      List lstMeasures = null;
      List lMeasurements = null;
      // CenRqHeaderData
      CenRqHeaderData header = new CenRqHeaderData( eoParam.getRequest(), eoParam.getConnection());

      // Contenedora de cada registro de lecturas a devolver
      ICenOpePdrSAGGASLoadCurveResult.RegList.Reg reg = null;

      // Auxiliares de la operación
      CenopePadiRegasRelSubMed subMed = null;
      CenBdiMeasureReadingsRequestData data = null;
      CenBdiMeasureReadingsValuesData values = null;
      StringBuffer strquery = new StringBuffer( _TAM_INICIAL );

      // Recuperamos la lista de subapartados asociados con el apartado de Curva de Carga
      strquery.append( "ID_APARTADO = " );
      strquery.append( getIdApartado());
      // Subsections are taken in ascending id order, and that order is the order of rows in the
      // result.
      List list = CenopePadiRegasSubapartados.search( eoParam.getConnection(), strquery.toString(), "ID_SUBAPARTADO ASC" );
      CenopePadiRegasSubapartados sub = null;
      // Recorremos la lista de subapartados
      final int SIZE = list.size();
      for( int i = 0; i < SIZE; ++i ) {
         sub = ( CenopePadiRegasSubapartados ) list.get( i );

         // Comprobamos si el subapartado está activo para la instalación que nos ha llegado como parámetro de entrada
         if( isSubApartActive( lNode, sub.getIdSubapartado(), eoParam )) {

            // Recuperamos la relación de las medidas para ese subapartado y esa instalación
            lMeasurements = new ArrayList( _TAM_INICIAL );
            strquery = new StringBuffer( _TAM_INICIAL );
            strquery.append( "ID_SUBAPARTADO = " );
            strquery.append( sub.getIdSubapartado());
            strquery.append( " AND COD_INSTALACION = " + lNode );
            // The measures are read for this subsection and installation only, with no ordering
            // requested.
            listMed = CenopePadiRegasRelSubMed.search( eoParam.getConnection(), strquery.toString(), null );

            // Obtenermos lecturas por medida y subapartado
            final int SIZE_MED = listMed.size();
            for( int j = 0; j < SIZE_MED; ++j ) {
               subMed = listMed.get( j );

               lstMeasures = new ArrayList( _TAM_INICIAL );
               // Recuperamos la información necesaria correspondiente a la medida para poder obtener protección si la hay y número de valores
               data = getMeasureData( subMed, tsFecHorRef, eoParam, header );
               // A null here means the measure configuration row was not found. That measure is
               // skipped with no row and no error.
               if( data!= null ) {
	               lstMeasures.add( data );
	               Log.getInstance().trace( "CenOpePDRGetLoadCurve - " + header.getUser());
	               lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings( header, ( ArrayList )lstMeasures);
	               // Recorremos las lecturas a devolver
	               final int SIZE_MEA = lMeasurements.size();
	               if ( SIZE_MEA>0 ) {
		               for( int k = 0; k < SIZE_MEA; ++k ) {
		            	  long lResult = 0;
		            	  String sValue ="";
		                  values = ( CenBdiMeasureReadingsValuesData ) lMeasurements.get( k );
		                  reg = new ICenOpePdrSAGGASLoadCurveResult.RegList.Reg();
		                  if( !values.getCodFlagPdteCalMeIsNull()) {
		                	  // Result code 2 marks a reading with the pending-calculation flag
		                	  // set, and that flag wins over the block flag. Code 1 marks a
		                	  // blocked reading, and 0 marks neither.
		                	  lResult = 2;
		                  }
		                  else if( !values.getCodFlagBloqueoMeIsNull()) {
		                	  lResult = 1;
		                  }
		                  if( !values.getValueIsNull()) {
		                	  // A null value is sent as an empty string rather than zero.
		                	  sValue = Double.toString( values.getValue());
		                  }
		                  long COD_MEA = values.getMeasureCode();
		                  reg.setResult( new Long( lResult ));
		                  reg.setValor( sValue );
		                  reg.setCodCentral( new Long( lNode ));
		                  reg.setDesCentral( strNodeDes );
		                  reg.setSubDescripcion( sub.getDescripcion());
		                  reg.setSubUnidad( sub.getUnidad());
			              reg.setCodMedida( COD_MEA+"" );
		                  reg.setDesMedida( values.getDescMeasure());

		    			  Timestamp tsMeasureDate = values.getMeasureDate();
	                      // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f...", so the text after
	                      // the space starts with the time. For example, "... 14:30:00.0" becomes
	                      // "14:30:00" after the 8-character cut.
	                      String strMeasureDate = tsMeasureDate.toString();
	                      // Nos situamos a continuación del espacio
	                      int INI_TIME = strMeasureDate.indexOf( " " );
	                      if ( INI_TIME != -1 ) {
	                    	  // Cogemos la hora sin milisegundos
		                      // (8): HH:MI:SS, 8 caracteres
	                    	  strMeasureDate = strMeasureDate.substring( INI_TIME + 1, strMeasureDate.length());
		                      strMeasureDate = strMeasureDate.substring( 0, 8 );
	                      }
	                      reg.setFecHorValor( strMeasureDate );
		                  regList.addReg( reg );
		               }
	               }
	               else {
	              		// When no readings come back, one placeholder row is still emitted for the
	              		// measure, with an empty value and time. Its result is 1 if a block
	              		// attribute covers the reference date, otherwise 0.
	              		long lResult = 0;
	              		String strDesMed = getMeasureDescription( data.getMeasureCode(), eoParam );
	              		reg = new ICenOpePdrSAGGASLoadCurveResult.RegList.Reg();
	              		reg.setResult( new Long( lResult ));
	                 	reg.setCodCentral( new Long( lNode ));
	                 	reg.setDesCentral( strNodeDes );
	                 	reg.setSubDescripcion( sub.getDescripcion());
	                 	reg.setSubUnidad( sub.getUnidad());
	                 	reg.setCodMedida( data.getMeasureCode()+"" );
	                 	reg.setDesMedida( strDesMed );
	                 	reg.setValor( "" );
	                 	reg.setFecHorValor( "" );

	 					boolean BOORESULT = isMeasureBlocked( data.getMeasureCode(), tsFecHorRef, eoParam );
	 					if( BOORESULT ) {
	 						lResult = 1;
	 					}
	                 	// This overwrites the result set above, once the block check is known.
	                 	reg.setResult( new Long( lResult ));
	                 	regList.addReg( reg );
	                 }
               }
            }
         }
      }
   } // getMeasurements


   /**
    * Devuelve la información necesaria asociada una determinada medida para obtener sus protecciones y número de lecuturas
    *
    * @param subMed relación subapartado/medida
    * @param tsFecHorRef fecha de referencia para la obtención de lecturas
    * @param eoParam estructura de comunicación de datos
    * @param header datos de cabecera de la llamada
    * @return CenBdiMeasureReadingsRequestData clase contenedora de los datos a devolver
    * @exception CenBusinessRuleException hubo algún problema durante la ejecución del servicio
    * @exception SQLException se ha producido un error general en la base de datos
    * @exception BusinessRuleException se ha producido un error general en la aplicación
    */
   private final static CenBdiMeasureReadingsRequestData getMeasureData( CenopePadiRegasRelSubMed subMed, Timestamp tsFecHorRef,
		   ExecuteObject eoParam, CenRqHeaderData header ) throws CenBusinessRuleException, SQLException, BusinessRuleException {
	  CenBdiMeasureReadingsRequestData data = null;
      CenopePadiRegasConfMedidas confMed = null;
      long ID_CONF_MEDIDA = subMed.getIdConfMedida();

      // The return value is null only when no configuration row exists for the id.
      confMed = CenopePadiRegasConfMedidas.read( eoParam.getConnection(), ID_CONF_MEDIDA );
      if( confMed!= null ) {
    	  long COD_MEDIDA = confMed.getCodMedidaBdm();

    	  // Comprobamos que la medida está configurada correctamente
    	  CenbdmMedidas measure = CenbdmMedidas.read( eoParam.getConnection(), COD_MEDIDA );
	      // A configuration that points at a measure absent from the measures table is a business
	      // error, not a skipped measure.
	      if (measure == null)
	          throw new BusinessRuleException( ((CenOpeResourceBundle) eoParam.getBundle()).getString("MeasurementsNotConfig"), _ERROR_BUSSINES_CODE );

    	  // Para la fecha de referencia obtenida se rellenan los datos adicionales para realizar la llamada posterior al servicio
	      data = new CenBdiMeasureReadingsRequestData();
    	  data.setMeasureCode( COD_MEDIDA );
    	  data.setIniDate( tsFecHorRef );

    	  // calculateDates always sets both the start and end dates, replacing the start assigned
    	  // just above.
    	  calculateDates( tsFecHorRef, data, header );
      }

      return( data );
   } // getMeasureData


   /**
    * Obtiene el texto asociado a la descripción de la medida, o en su defecto una cadena vacía
    *
    * @param lIdMeasure identificador de la medida
    * @param eoParam estructura de comunicación de datos
    * @return	strDescription texto de descripción de la medida o cadena vacía
    * @exception CenBusinessRuleException hubo algún problema durante la ejecución del servicio
    * @exception SQLException se ha producido un error general en la base de datos
    */
   private final static String getMeasureDescription( long lIdMeasure, ExecuteObject eoParam ) throws CenBusinessRuleException, SQLException {
	   String strDescription = "";
       CenbdmMedidas measure = CenbdmMedidas.read( eoParam.getConnection(), lIdMeasure );

       if( measure != null) {
    	   // This falls back to an empty string when the measure row is missing.
    	   strDescription = measure.getDesMedida();
       }

      return( strDescription );
   } // getMeasureDescription


   /**
    * Incorpora el rango de fechas para realizar la petición al servicio
    *
    * @param tsFecHorRef fecha de referencia para la obtención de lecturas
    * @param data datos de la petición donde se establece el rango de fechas
    * @param header datos de cabecera de la llamada
    * @exception BusinessRuleException se ha producido un error general en la aplicación
    */
   private final static void calculateDates( Timestamp tsFecHorRef, CenBdiMeasureReadingsRequestData data,
         CenRqHeaderData header ) throws BusinessRuleException{
      // Dates strictly after the configured change date use a 07:00-to-07:00 daily window. Earlier
      // or equal dates use the calendar day.
      if( applyChange( tsFecHorRef )){

    	 Timestamp tsFecHorIni  = CenBdiDateFunctionsHelper.truncDate( header, tsFecHorRef, "DD" );

		 Calendar cal = Calendar.getInstance();
		 cal.setTimeInMillis(tsFecHorIni.getTime());
		 cal.set( Calendar.MILLISECOND, 0 );
		 // The day is truncated first and then set to 07:00. A reference at 03:00 therefore gets a
		 // window starting at 07:00 on that same day, later than the reference itself.
		 cal.set( Calendar.HOUR_OF_DAY, 7 );
		 tsFecHorIni.setTime( cal.getTimeInMillis());

         // The end of the window is derived from the 07:00 start through the helper's offsets, not
         // from the reference time.
         Timestamp tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tsFecHorIni, 0, 0, 1, 0, 0, -1 );

         data.setIniDate( tsFecHorIni );
         data.setEndDate( tsFecHorFin );
      }
      else{
	      Calendar cal = GregorianCalendar.getInstance();
	      cal.setTime( new Date( tsFecHorRef.getTime()));
	      Calendar nextcal = GregorianCalendar.getInstance();
	      nextcal.setTime( new Date( tsFecHorRef.getTime()));

	      if( isLastDayOfYear(( GregorianCalendar ) nextcal )){//último día del año
	         // A DAY_OF_YEAR roll wraps inside the same year, so on the last day it lands on the
	         // first day of that year. The extra YEAR roll moves it forward to the following year.
	         nextcal.roll( Calendar.DAY_OF_YEAR, true );
	         nextcal.roll( Calendar.YEAR, true );
	      }
	      else{
	         nextcal.roll( Calendar.DAY_OF_YEAR, true );
	      }

	      // Obtenemos el rango de lecturas a devolver
	      Calendar initcal = GregorianCalendar.getInstance();
	      initcal.set( Calendar.MONTH, cal.get( Calendar.MONTH ));
	      initcal.set( Calendar.DATE, cal.get( Calendar.DATE ));
	      initcal.set( Calendar.YEAR, cal.get( Calendar.YEAR ));

	      // This path builds the window from the calendar fields of the reference day, using
	      // 00:00:00 as the start.
	      initcal.set( Calendar.HOUR_OF_DAY, cal.getActualMinimum( Calendar.HOUR_OF_DAY ));
	      initcal.set( Calendar.MINUTE, cal.getActualMinimum( Calendar.MINUTE ));
	      initcal.set( Calendar.SECOND, cal.getActualMinimum( Calendar.SECOND ));

	      Calendar endcal = GregorianCalendar.getInstance();

	      // Para obtener la fecha final se proporciona el mismo mes, día y año de inicio
	      endcal.set( Calendar.MONTH, cal.get( Calendar.MONTH ));
	      endcal.set( Calendar.DATE, cal.get( Calendar.DATE ));
	      endcal.set( Calendar.YEAR, cal.get( Calendar.YEAR ));

	      // As written, the end is 23:59 with seconds forced to the minimum, giving 23:59:00 on
	      // the reference day. Milliseconds are not cleared on either bound.
	      endcal.set( Calendar.HOUR_OF_DAY, cal.getActualMaximum( Calendar.HOUR_OF_DAY ));
	      endcal.set( Calendar.MINUTE, cal.getActualMaximum( Calendar.MINUTE ));
	      endcal.set( Calendar.SECOND, cal.getActualMinimum( Calendar.SECOND ));

	      data.setIniDate( new Timestamp( initcal.getTime().getTime()));

	      data.setEndDate( new Timestamp( endcal.getTime().getTime()));
      }
   } // calculateDates


   /**
    * Obtiene un valor booleano según el día pasado como argumento sea o no el último día del año
    *
    * @param cal calendario donde se encuentra la fecha
    * @return	booReturn resultado de la operación
    */
   private final static boolean isLastDayOfYear( GregorianCalendar cal ) {
      boolean booReturn = false;
      long DAY_OF_MONTH = cal.get( Calendar.DAY_OF_MONTH );
      long LASTDAY = cal.getActualMaximum( Calendar.DAY_OF_MONTH );
      long MONTH = cal.get( Calendar.MONTH );
      long LASTMONTH = cal.getActualMaximum( Calendar.MONTH );

      // This is true only when the day is the month's actual last day and the month is the
      // calendar's last month.
      if( DAY_OF_MONTH == LASTDAY && MONTH == LASTMONTH ) {//último día del año
         booReturn = true;
      }
      return( booReturn );
   } // isLastDayOfYear


   /**
    * Verifica si el subapartado para una determinada instalación está o no activo
    *
    * @param lNode código de la instalación
    * @param lSubApart identificador del subapartado
    * @param eoParam estructura de comunicación de datos
    * @return	booReturn resultado de la operación
    * @exception CenBusinessRuleException hubo algún problema durante la ejecución del servicio
    * @exception SQLException se ha producido un error general en la base de datos
    */
   private static final boolean isSubApartActive( long lNode, long lSubApart, ExecuteObject eoParam )
		 throws CenBusinessRuleException, SQLException{
	   boolean booReturn = false;
       List list = new ArrayList( _TAM_INICIAL );
       StringBuffer str_query = new StringBuffer( _TAM_INICIAL );

    	  // Relación subapartado y central activa
          str_query.append( "ID_SUBAPARTADO = " + lSubApart );
    	  str_query.append( " AND COD_CENTRAL = "+lNode );
    	  str_query.append( " AND ACTIVO = 1 " );
    	  list = CenopePadiRegasSubapartCen.search( eoParam.getConnection(), str_query.toString(), null );

          final int SIZE_VALUES = list.size();
          // The subsection counts as active only with exactly one matching active row. Zero rows
          // or duplicate rows both give false.
          if( SIZE_VALUES == 1 ){ // Solo debe ser 1
        	  booReturn = true;
          }

         return( booReturn );
   } // isSubApartActive


   /**
    * Comprueba si la medida está bloqueada
    *
    * @param lMeasure identificador de la medida
    * @param tsFecHorRef fecha de referencia para la obtención de lecturas
    * @param eoParam estructura de comunicación de datos
    * @return	booReturn resultado de la operación
    * @exception CenBusinessRuleException hubo algún problema durante la ejecución del servicio
    * @exception NumberFormatException estaría ocurriendo al convertir el código del atributo de bloqueo
    * @exception SQLException se ha producido un error general en la base de datos
    */
   private static final boolean isMeasureBlocked( long lMeasure, Timestamp tsFecHorRef, ExecuteObject eoParam )
		   throws CenBusinessRuleException, NumberFormatException, SQLException {
      boolean booReturn = true;
      // This throws NumberFormatException if the configured block attribute code is not a number.
      long COD_ATTR_BLOCK = new Long( CenBdiShared.getAttrBlockedMeasurement()).longValue();
      StringBuffer where = new StringBuffer( _TAM_INICIAL );

  	  where.append( "COD_ATTR = "+COD_ATTR_BLOCK );
  	  where.append( " AND COD_MEDIDA = "+lMeasure );
  	  where.append( " AND FECHA_DESDE <= TO_DATE('" );
      where.append( tsFecHorRef.toString().substring( 0, 19 ));
      where.append( "','yyyy-mm-dd hh24:mi:ss')" );
      where.append( " AND NVL(FECHA_HASTA,TO_DATE('" );
      where.append( tsFecHorRef.toString().substring( 0, 19 ));
      where.append( "','yyyy-mm-dd hh24:mi:ss')) >= TO_DATE('" );
      where.append( tsFecHorRef.toString().substring( 0, 19 ));
      where.append( "','yyyy-mm-dd hh24:mi:ss')" );
      List list = CenbdmMedicionesAttrMed.search( eoParam.getConnection(), where.toString(), null );

      // The measure is blocked when at least one block-attribute row has a validity period that
      // contains the reference date.
      if( list.size() == 0 ) {
    	  booReturn = false;
      }
      return( booReturn );
   } // isMeasureBlocked


   /**
    * Método de obtención del identificador a buscar para la funcionalidad de Curva de Carga (Permanencia Disponible de Regasificación)
    *
    * @return String identificador del apartado, o null si no se pudo obtener
    */
   private static final String getIdApartado() {
      String strValue = null;
      try {
         // On failure the error is only traced, and null is returned to the caller.
         strValue = CenOpeShared.getSaggasLoadCurve();
      }
      catch( CenBusinessRuleException e ){
         Log.getInstance().trace( "[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_LOAD_CURVE]" );
      }
      return( strValue );
   } // getIdApartado


   /**
    * Indica si se debe realizar o no el cambio de cálculo de las lecturas,
    * según la fecha dada sea posterior a la fecha de cambio configurada
    *
    * @param ldt_fecha fecha de busqueda
    * @return	booApply boleano que indica si se debe aplicar el cambio o no
    * @exception CenBusinessRuleException Excepción general de servicio
    */
	private static boolean applyChange( Timestamp ldt_fecha )
			throws CenBusinessRuleException {

		boolean booApply = false;
		final Calendar cal1 = Calendar.getInstance();
		final Calendar cal2 = Calendar.getInstance();

		// Timestamp.valueOf accepts only "yyyy-[m]m-[d]d hh:mm:ss[.f...]". Any other configured
		// text raises IllegalArgumentException.
		final Timestamp ldt_fechaChange = Timestamp
				.valueOf( CenOpeShared.getOpeApplyDateChangePadi());

		cal1.setTime( ldt_fecha );
		// Milliseconds are cleared on both sides, so the comparison works at whole-second
		// precision.
		cal1.set( Calendar.MILLISECOND, 0 );

		cal2.setTime( ldt_fechaChange );
		cal2.set( Calendar.MILLISECOND, 0 );

		// The comparison is strict: a date equal to the change date keeps the old calculation.
		if ( cal1.compareTo( cal2 ) > 0 ) {
			booApply = true;
		}

		return booApply;

	} // applyChange


   ///////////////////////////////////////////////////////////////////////////////////////////////////////
   // Miembros de la clase
   ///////////////////////////////////////////////////////////////////////////////////////////////////////

   /** Objeto que va a manejar el LOG de la aplicación */
   private static Log _logInstance = Log.getInstance();

} // CenOpePDRGetLoadCurve
