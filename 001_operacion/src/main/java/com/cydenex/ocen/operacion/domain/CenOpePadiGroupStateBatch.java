/*
 * Batch entry point that, for each counter returned by a listing query, checks whether its
 * installation has pending group-state changes. If it does, the batch deletes the counter's valued
 * measurements from a start date up to now, writes start/stop measurements again from that date
 * and clears the installation's modified flags. It then marks all touched measures as pending of
 * calculation. main builds the error bundle, a pool connection with auto-commit off and a request
 * header from properties, then calls start; every helper shares that single connection and header.
 * main commits only if start returns normally and rolls back otherwise, while each helper closes
 * its own ResultSet and query statements in a finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiAssignForToMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiAssignForToMeasurementHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiBeDoneCalculationData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMarkAllMeasuresData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Batch process that regenerates the group start/stop measurements of the
 * counters whose group state has been modified, and marks them as pending
 * of calculation.
 */

public class CenOpePadiGroupStateBatch
{

	/**
	 * Constructor method for class
	 */
	public CenOpePadiGroupStateBatch()
	{
		// Instances hold no state; in this class one is only built by liberarConexion to read the
		// class name, and all the work is done by static methods.
		super();
	}

  /**
   * Principal method of the class.
   *
   * @param args String []
   */

	public static void main(String[] args)
	{
		Connection conn = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header = null;
		// Set to true only after start returns, so an exception from the bundle, connection,
		// header or start leaves it false and the finally block rolls back.
		boolean bCommit = false;


	  _logInstance.trace("***BEGIN CenOpePadiGroupStateBatch at : " +
	                     (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
	                     " ***");
		try
		{
			// Opens the monitor record for this run under a fixed process code; it is closed by
			// endExecutionOK on success or by endExecutionNOK when a BusinessRuleException is
			// caught.
			CenBdiLogMonitor.initExecution("OCENOPPTGS");
			// The bundle is loaded before the connection because getConnection needs it to build
			// its error message.
			errorBundle = getErrorBundleOPE();
			conn = getConnection(errorBundle);


			header = new CenRqHeaderData();
			// The header carries the connection, bundle, user, profile, language and country that
			// every later helper reads, so it must be filled before start runs.
			fillHeader(header, conn, errorBundle);
			start(header,conn);
			bCommit = true;
			CenBdiLogMonitor.endExecutionOK();
		}
		catch (BusinessRuleException e)
		{
			// Only BusinessRuleException is handled here; any other exception skips both monitor
			// end calls but still passes through the finally block, which rolls back and frees the
			// connection.
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "
						+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
	  finally
	  {
	    _logInstance.trace("***********END CenOpePadiGroupStateBatch at : " +
	                       (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
	                       " ***********");
	    try
	    {
	      // The commit runs only when start ended normally; otherwise the changes written
	      // before an error are rolled back. Only a null connection skips both.
	      if (conn != null)
	      {
	        if (bCommit)
	          conn.commit();
	        else
	          conn.rollback();
	      }
	    }
	    catch (SQLException ex)
	    {
	    	// A failed commit or rollback is only logged as critical; the connection is still
	    	// returned to the pool below.
	    	CenBdiLogMonitor.criticalError("Error inesperado: "
						+ CenBdiLogMonitor.standardMessage(ex.toString(), ex));
	    }

	    // Runs whenever a connection was obtained, including after a failed commit or rollback.
	    if (conn != null)
	      liberarConexion(conn);
	  }
	}

	/**
	 * Drives the per-counter regeneration and collects one measure/date-range entry for each
	 * counter actually regenerated, then marks those measures as pending in a single call. Any SQL
	 * or query-system error is converted to a business exception; because every write goes through
	 * main's connection, main then rolls back everything written so far in the run.
	 */
	private static void start(CenRqHeaderData header,Connection conn) throws BusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		// The listing query gets one empty argument vector, so it runs without parameters.
		List vecArgsList = new Vector();
		List vecArgs = new Vector();
		List vecResults = null;

		ResourceBundle errorBundle = header.getErrBundle();

		String strUserName = header.getUser().getName();
		String strLanguage = header.getLanguage().getLanguageCode();
		String strCountry = header.getCountry().getCountryCode();
		long    loUserId  = header.getUser().getId();
		long	loProfileId = header.getProfile().getId();

		ResultSet rset = null;
		// One current instant serves both to derive the one-year-back lower bound and as the end
		// of every pending range, so all ranges in a run share the same end.
		Date dActualDate = new Date();
		Timestamp tsFechaInicio = null;
		Timestamp tsActualTime = null;

		ArrayList lstMeaData = new ArrayList();
		boolean bResult;
		try
		{
			 tsActualTime = new Timestamp(dActualDate.getTime());
			// calculamos la fecha de hace un año
			Date dDateLessOneYear = CenBdiDateFunctionsHelper.moveDate(tsActualTime ,-1, 0,
					  															   0, 0, 0, 0);
			// The pattern yyyy-MM-dd HH:mm:ss uses a 24-hour clock; the strings it produces are
			// the date arguments passed to the installation queries.
			SimpleDateFormat formatter = new SimpleDateFormat(
	                  _DATE_FORMAT_DDMMMYYHHMMSS, getReportLocale());
			// This one-year-back string goes to needUpdate and getStartDate, while each
			// installation's own start date is formatted separately below.
			String sFecIniForm = formatter.format(dDateLessOneYear);
			// Creates and executes the query
			vecArgsList.add(vecArgs);
			querySystem = new GcqsQuerySystem(
	            _CENOPE_MET_PADI_CONTADORES, (Vector)vecArgsList, loUserId,
	            strUserName, loProfileId, strLanguage, strCountry );
			querySystem.setConnection( conn );
			querySystem.execute();

			vecResults	=	querySystem.getResults();
			// When the query yields no result entry, nothing is regenerated and no pending mark is
			// written; when it yields a result with no rows, the mark call below still runs with
			// an empty list.
			if (!vecResults.isEmpty())
			{
				// Each query result is a Vector whose element 1 holds the ResultSet; the helpers
				// below read it the same way but without this empty check.
				vecResults	= (Vector)vecResults.get(0);
				rset = (ResultSet) vecResults.get(1);
			    while (rset.next())
				{
					// Obtenemos los valores que necesitamos
					int iCodInst = rset.getInt("ID_NODO");
					// COD_MEDIDA is the measure deleted and marked for this row, while ID_NODO is
					// passed as the installation code to every installation-level helper.
					int iCodMed = rset.getInt("COD_MEDIDA");

					// Comprobamos si la instalación tiene modificaciones pendientes
					bResult = needUpdate(new Integer(iCodInst).toString(), sFecIniForm, header, conn);
					if (bResult)
					{
						// Obtenemos la fecha de inicio desde donde partir porque
						// hay una modificacion pendiente por recalcular
						tsFechaInicio = getStartDate(new Integer(iCodInst).toString(),
													 sFecIniForm,
													 dDateLessOneYear,
													 header, conn);
						// getStartDate falls back to the one-year-back date when its query returns
						// no row, so this check only skips rows whose FEC_HOR_INI column is null.
						if (tsFechaInicio != null)
						{
							// The start date found is formatted for this installation, so the
							// regeneration query reads from the same instant the deletion starts
							// at.
							String sFecIniInst = formatter.format(tsFechaInicio);
							// The steps run in the order delete, regenerate, reset flags; if one
							// throws, the later steps are skipped for this and every remaining
							// counter, and main rolls back what was already written.
							deleteMeasurementsConf(tsFechaInicio, iCodMed, header, conn);

							// Grabamos las medidas de arranque y parada en sus fechas.
							updateStartStopMeasures(new Integer(iCodInst).toString(),
												sFecIniInst, header, conn);
							// Reseteamos el indicador estado de grupo para los contadores modificados
							resetIndModif(iCodInst, header, conn);

							// Each regenerated counter contributes its measure with the range from
							// its start date to the run's instant; a counter whose installation
							// needs no update adds nothing.
							CenBdiAssignForToMeasurementData meaData = new CenBdiAssignForToMeasurementData();
							// Añadir la medida y las fechas al vector
							meaData.setMeasureCode(iCodMed);
							meaData.setFechaDesde(tsFechaInicio);
							meaData.setFechaHasta(tsActualTime);
							lstMeaData.add(meaData);
						}
					}
				}
				// Marcamos las medidas como pendientes de cálculo
				CenBdiMarkAllMeasuresData markAllMeasuresData = new CenBdiMarkAllMeasuresData(
            		CenBdiBeDoneCalculationData.generateSequencePte(header));
            	// The mark uses a pending sequence generated from the header and one level.
            	markAllMeasuresData.setLevels(1);
				// Called once after the loop with every collected measure rather than once per
				// counter.
				CenBdiAssignForToMeasurementHelper.setPendingOfCalculate(header, lstMeaData,
                                                            markAllMeasuresData);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			// The database-error text is formatted with the driver message and _TAM_INICIAL, which
			// is 0, as arguments.
			String message = String_helper.format(
			errorBundle.getString( _KEY_DATABASE_ERROR ),
			e.getMessage(), new Integer( _TAM_INICIAL ) );
			throw Exception_helper.convertToCenBusinessRuleException(
			e, _ERROR_BUSINESS_CODE,
			_KEY_DATABASE_ERROR, message );
		}
		catch (GcqsQuerySystemException e)
		{
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(
			e, _ERROR_BUSINESS_CODE,
			e.getMessage(), e.getMessage() );
		}
		finally
		{
			// The ResultSet is closed before the query's statements; an exception thrown in this
			// cleanup replaces any exception already leaving the try block.
			if( rset != null )
			{
				try
				{
					rset.close();
				}
				catch( SQLException e )
				{
				  e.printStackTrace();
					String message = String_helper.format(
					errorBundle.getString( _KEY_DATABASE_ERROR ),
					e.getMessage(), new Integer( _TAM_INICIAL ) );
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, message );
				}
				catch( Exception e )
				{
				  e.printStackTrace();
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					e.getMessage(), e.getMessage() );
				}
			}
			if( querySystem != null )
			{
				try
				{
					querySystem.closeStatements();
				}
				catch( SQLException e )
				{
				  e.printStackTrace();
					String message = String_helper.format(
					errorBundle.getString( _KEY_DATABASE_ERROR ),
					e.getMessage(), new Integer( _TAM_INICIAL ) );
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, message );
				}
				catch( Exception e )
				{
				  e.printStackTrace();
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					e.getMessage(), e.getMessage() );
				}
			}
		}
	}

	/**
     * Gets the actual start date for the measurement configuration for all counters dependent
     * to the current installation.
     *
     * @param sCodInst <code>String</code> installation identifier.
     * @param header <code> CenRqHeaderData</code> Header Data.
     *
     * @return <code> Date </code> Date of installation.
     *
     * @exception com.cydenex.ocen.util.CenBusinessRuleException. If an error occurs.
     */
  	private static Timestamp getStartDate(String sCodInst, String sFechaInicio,
  		                                  Date dDateLessOneYear,
	                                      CenRqHeaderData header, Connection conn)
                                                      throws CenBusinessRuleException
	{
		ResourceBundle errorBundle = header.getErrBundle();

		String strUserName = header.getUser().getName();
		String strLanguage = header.getLanguage().getLanguageCode();
		String strCountry = header.getCountry().getCountryCode();
		long    loUserId  = header.getUser().getId();
		long	loProfileId = header.getProfile().getId();

		ResultSet rset = null;

		GcqsQuerySystem querySystem = null;
		List vecArgsList = new Vector();
		List vecArgs = new Vector();
		List vecResults = null;

		// The query receives the installation code at position 0 and the formatted one-year-back
		// bound at position 1.
		vecArgs.add(0, sCodInst);
		vecArgs.add(1, sFechaInicio);

    	vecArgsList.add(vecArgs);
		try
		{
      // Creates and executes the query
      querySystem = new GcqsQuerySystem(
            _CENOPE_MET_PADI_GET_START_DATE, (Vector)vecArgsList, loUserId,
            strUserName, loProfileId, strLanguage, strCountry );
            querySystem.setConnection( conn );
      querySystem.execute();

      vecResults	=	querySystem.getResults();
      vecResults	= (Vector)vecResults.get(0);
      rset = (ResultSet) vecResults.get(1);


      // Only the first row is read; any further rows are ignored.
      if (rset.next())
      	return rset.getTimestamp("FEC_HOR_INI");
      else  // Si no lo encuentra por defecto 1 año.
      	return (Timestamp) dDateLessOneYear;
      }
      catch (SQLException e)
      {
      	e.printStackTrace();
        String message = String_helper.format(
        errorBundle.getString( _KEY_DATABASE_ERROR ),
        e.getMessage(), new Integer( _TAM_INICIAL ) );
        throw Exception_helper.convertToCenBusinessRuleException(
        e, _ERROR_BUSINESS_CODE,
        _KEY_DATABASE_ERROR, message );
      }
      catch (GcqsQuerySystemException e)
      {
      	e.printStackTrace();
        throw Exception_helper.convertToCenBusinessRuleException(
        e, _ERROR_BUSINESS_CODE,
        e.getMessage(), e.getMessage() );
      }
      finally
      {
        if( rset != null )
        {
          try
          {
            rset.close();
          }
          catch( SQLException e )
          {
          	e.printStackTrace();
            String message = String_helper.format(
            errorBundle.getString( _KEY_DATABASE_ERROR ),
            e.getMessage(), new Integer( _TAM_INICIAL ) );
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR, message );
          }
          catch( Exception e )
          {
          	e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            e.getMessage(), e.getMessage() );
          }
        }
        if( querySystem != null )
        {
          try
          {
            querySystem.closeStatements();
          }
          catch( SQLException e )
          {
          	e.printStackTrace();
            String message = String_helper.format(
            errorBundle.getString( _KEY_DATABASE_ERROR ),
            e.getMessage(), new Integer( _TAM_INICIAL ) );
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR, message );
          }
          catch( Exception e )
          {
          	e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            e.getMessage(), e.getMessage() );
          }
        }
      }
	}

	/**
     * Deletes the non null measurements of the given measure from the given date until now.
     *
     * @param dFechaIni <code>Date</code> start date.
     * @param iCodMed <code>int</code> measure code.
     * @param header <code>CenRqHeaderData</code>.
     * @param conn <code>Connection</code>.
     * @exception BusinessRuleException.
     */
    private static void deleteMeasurementsConf(Date dFechaIni, int iCodMed,
    		CenRqHeaderData header, Connection conn)
    throws BusinessRuleException
  	{
  		// The single measure code is boxed as Long because obtainLastMeasurementsFromPeriod casts
  		// every list element to Long.
  		ArrayList alCodMeasure = new ArrayList();

  		// Insertamos en un ArrayList la medida que vamos a revisar
  		alCodMeasure.add(new Long(iCodMed));


  		// The period ends at the moment of this call, so readings from dFechaIni up to now are
  		// examined.
  		List alMeasurement = obtainLastMeasurementsFromPeriod(header, alCodMeasure, dFechaIni, new Date());

  		// Una vez obtenidas las Medidas se decide si hay que BORRAR o no
    	int iSizeMeasurement = alMeasurement.size();
    	CenBdiMeasureReadingsValuesData readingsValuesData;
    	for(int intContMeasure = 0; intContMeasure < iSizeMeasurement; intContMeasure++)
      	{
	        readingsValuesData = (CenBdiMeasureReadingsValuesData)alMeasurement.get(intContMeasure);
	        // Solo se borran las mediciones con valor
	        if (!readingsValuesData.getValueIsNull())
	        {
				// Code, date, calendar displacement and optimistic-lock value are taken from the
				// reading just fetched and passed to deleteMeasure together with the batch
				// connection.
				Long loMeasureCode = new Long(readingsValuesData.getMeasureCode());
				Timestamp dateTime = readingsValuesData.getMeasureDate();
				Long lCaldesp = new Long(readingsValuesData.getCalendarDespl());
				Long lOptLock = new Long(readingsValuesData.getOptimistLock());

			  	// Borramos el registro
				CenBdiMeasurementHelper.deleteMeasure(loMeasureCode, dateTime, lCaldesp, lOptLock,
	            		conn, header.getErrBundle());
			  	_logInstance.trace("***********DELTE CenOpePadiGroupStateBatch. Medición  "+
			    		  "cod_measure = "+loMeasureCode+" fecha = " + dateTime +
			    		  " --> Borrada");

	        }
      	}
	 }


	/**
	* Reads the measurements of the given measures between two dates.
	*
	* @param header CenRqHeaderData. a <code>header</code> value
	* @param alCodMeasure ArrayList
	* @param dDateIni Date
	* @param dDateFin Date
	* @return a <code>List</code> value
	* @exception BusinessRuleException
	*/
  	private static List obtainLastMeasurementsFromPeriod(CenRqHeaderData header,
                                       ArrayList alCodMeasure, Date dDateIni,
  		       													Date dDateFin)	throws BusinessRuleException
  	{
    	List aLMeasurement = null;
    	CenBdiMeasureReadingsRequestData measureData = null;
    	ArrayList aLMeasure = new ArrayList();
    	Long loMeasureCode = null;


    	// Both bounds are copied into new Timestamps, so clearing their nanoseconds leaves the
    	// caller's Date objects untouched.
    	Timestamp tsDateIni = new Timestamp(dDateIni.getTime());
    	// Se ponen a cero los nanosegundos de las fechas
		tsDateIni.setNanos(0);
		Timestamp tsDateEnd = new Timestamp(dDateFin.getTime());
		tsDateEnd.setNanos(0);
		int sizeMeasure = alCodMeasure.size();
    	// One request is built per measure code, all sharing the same two Timestamp objects as
    	// bounds.
    	for(int iMeasure = 0; iMeasure < sizeMeasure; iMeasure++)
    	{
      		measureData = new CenBdiMeasureReadingsRequestData();
      		measureData.initAll();
      		loMeasureCode = (Long)alCodMeasure.get(iMeasure);
      		measureData.setMeasureCode(loMeasureCode);
      		measureData.setIniDate(tsDateIni);
      		measureData.setEndDate(tsDateEnd);
      		aLMeasure.add(measureData);
    	}

    	// All requests go in one call; deleteMeasurementsConf casts each returned element to
    	// CenBdiMeasureReadingsValuesData.
    	aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, aLMeasure);
    	return aLMeasurement;
  	}


 	/**
 	* Resets the group state modified indicator of the installation records.
 	*
 	* @param iCodInst. Installation code.
 	* @exception CenBusinessRuleException.
 	*/
	private static void resetIndModif(int iCodInst, CenRqHeaderData header, Connection conn)
												throws CenBusinessRuleException
	{
		Vector vecResults = new Vector();

		try
		{
			// Ponemos a cero el indicador de los registros modificados
			String sWhere = "IND_EST_GRUP_MOD = 1 AND COD_INSTALACION = " + iCodInst;
    		vecResults = CenopeRelaApuntes.search(conn, sWhere, "");

      		int intSize = vecResults.size();
			for (int intCount = 0; intCount < intSize; intCount++)
      		{
        		CenopeRelaApuntes resetApuntes = (CenopeRelaApuntes)vecResults.elementAt(intCount);
        		resetApuntes.setIndEstGrupMod(false);

        		// The boolean from update is only logged; a false result neither stops the loop
        		// nor raises an error.
        		boolean bResultUpdate = resetApuntes.update(conn);
        		_logInstance.trace("Registro con ID_RELA_APUNTES = " + resetApuntes.getIdRelaApuntes()
        			+ " . Reseteado indicador estado grupo -> " + bResultUpdate);
      		}
      	}
    	catch (SQLException e)
    	{
    		// Errors here use _ERROR_BUSSINES_CODE, which has the same value, -100, as
    		// _ERROR_BUSINESS_CODE used elsewhere.
    		e.printStackTrace();
	      	throw Exception_helper.convertToCenBusinessRuleException(
	      		e, _ERROR_BUSSINES_CODE, e.getMessage(),e.getMessage());
    	}
    	catch (GcgcCorruptedRegisterException e)
    	{
    		e.printStackTrace();
	      	throw Exception_helper.convertToCenBusinessRuleException(
	      		e, _ERROR_BUSSINES_CODE, e.getMessage(),e.getMessage());
    	}
		return;
	}


	/**
	 * Returns true if need to be updated
	 * @param sCodInst String
	 * @return a <code>boolean</code> value
	 * @exception CenBusinessRuleException.
	 */
	private static boolean needUpdate(String sCodInst, String sFechaInicio, CenRqHeaderData header,
														Connection conn) throws CenBusinessRuleException
	{
		ResourceBundle errorBundle = header.getErrBundle();

		String strUserName = header.getUser().getName();
		String strLanguage = header.getLanguage().getLanguageCode();
		String strCountry = header.getCountry().getCountryCode();
		long    loUserId  = header.getUser().getId();
		long	loProfileId = header.getProfile().getId();

		ResultSet rset = null;
		boolean bReturn = false;

		GcqsQuerySystem querySystem = null;
		List vecArgsList = new Vector();
		List vecArgs = new Vector();
		List vecResults = null;


		// Only the installation code is sent to this query.
		vecArgs.add(0, sCodInst);
    	vecArgsList.add(vecArgs);

    	try
    	{
		  // Creates and executes the query
	      querySystem = new GcqsQuerySystem(
	            _CENOPE_MET_PADI_CONT_MODIF, (Vector)vecArgsList, loUserId,
	            strUserName, loProfileId, strLanguage, strCountry );
	            querySystem.setConnection( conn );
	      querySystem.execute();

	      vecResults	=	querySystem.getResults();
	      vecResults	= (Vector)vecResults.get(0);
	      rset = (ResultSet) vecResults.get(1);


	      // Any row at all means the installation has pending modifications; the row's columns are
	      // not read.
	      if (rset.next())
	      	bReturn = true;

	      return bReturn;

  		}
		catch (SQLException e)
		{
			e.printStackTrace();
			String message = String_helper.format(
			errorBundle.getString( _KEY_DATABASE_ERROR ),
			e.getMessage(), new Integer( _TAM_INICIAL ) );
			throw Exception_helper.convertToCenBusinessRuleException(
			e, _ERROR_BUSINESS_CODE,
			_KEY_DATABASE_ERROR, message );
		}
		catch (GcqsQuerySystemException e)
		{
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(
			e, _ERROR_BUSINESS_CODE,
			e.getMessage(), e.getMessage() );
		}
		finally
		{
			if( rset != null )
			{
				try
				{
					rset.close();
				}
				catch( SQLException e )
				{
				  	e.printStackTrace();
					String message = String_helper.format(
					errorBundle.getString( _KEY_DATABASE_ERROR ),
					e.getMessage(), new Integer( _TAM_INICIAL ) );
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, message );
				}
				catch( Exception e )
				{
				  	e.printStackTrace();
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					e.getMessage(), e.getMessage() );
				}
			}

			if( querySystem != null )
			{
				try
				{
					querySystem.closeStatements();
				}
				catch( SQLException e )
				{
				  	e.printStackTrace();
					String message = String_helper.format(
					errorBundle.getString( _KEY_DATABASE_ERROR ),
					e.getMessage(), new Integer( _TAM_INICIAL ) );
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, message );
				}
				catch( Exception e )
				{
				  	e.printStackTrace();
					throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE,
					e.getMessage(), e.getMessage() );
				}
			}
		}
	}


	/**
	 * Updates the Start Stop measures fot the counters for the given installation and starting date.
	 *
	 * @param sCodInst <code>String</code> with installation identifier.
	 * @param sfechaInicio <code>String</code> with date to start the algorithm.
	 * @return a <code>void</code> value
	 * @exception com.cydenex.ocen.util.CenBusinessRuleException. If an error occurs.
	 */
	private static void updateStartStopMeasures(String sCodInst, String sfechaInicio,
											   CenRqHeaderData header, Connection conn)
                                                      throws CenBusinessRuleException
	{
		ResourceBundle errorBundle = header.getErrBundle();

		String strUserName = header.getUser().getName();
		String strLanguage = header.getLanguage().getLanguageCode();
		String strCountry = header.getCountry().getCountryCode();
		long    loUserId  = header.getUser().getId();
		long	loProfileId = header.getProfile().getId();

		ResultSet rset = null;

		GcqsQuerySystem querySystem = null;
		List vecArgsList = new Vector();
		List vecArgs = new Vector();
		List vecResults = null;
		// Cache of truncated dates shared by every insertMeasurement call of this invocation,
		// keyed by periodicity and reference time, so each distinct pair is truncated once.
		Map hDates = new Hashtable(_TAM_INICIAL);

		String sTipoContador;

		try
		{
			// Position 0 holds the installation code and position 1 the installation's formatted
			// start date.
			vecArgs.add(0, sCodInst);
			vecArgs.add(1, sfechaInicio);
			vecArgsList.add(vecArgs);
			// Creates and executes the query
			querySystem = new GcqsQuerySystem(_CENOPE_MET_PADI_HOR_OPE_PT, (Vector)vecArgsList, loUserId,
			            								strUserName, loProfileId, strLanguage, strCountry );
			querySystem.setConnection( conn );
			querySystem.execute();

			vecResults	=	querySystem.getResults();
			vecResults	= (Vector)vecResults.get(0);
			rset = (ResultSet) vecResults.get(1);

			// Obtenemos los registros para actualizar
			while (rset.next())
			{
				int iIdRelaApuntes = rset.getInt("ID_RELA_APUNTES");
				Timestamp tFecHorIni = rset.getTimestamp("FEC_HOR_INI");
				sTipoContador = rset.getString("TIPO_CONTADOR");
				long lCodMed = rset.getInt("COD_MEDIDA");
				// VAL_MEDICION is read with getInt and widened to double before insertion.
				double dMeasureValue = rset.getInt("VAL_MEDICION");

				// TIPO_CONTADOR is compared case-insensitively with the shared start-type code
				// only to choose the log text; start and stop rows are inserted the same way. A
				// null TIPO_CONTADOR throws NullPointerException, which the generic catch below
				// converts.
				if (sTipoContador.equalsIgnoreCase(CenOpeShared.getPadiTermHorFuncIni()))
				{
					_logInstance.trace("***********CREATE CenOpePadiGroupStateBatch: Registro con "+
										"ID_RELA_APUNTES = " + iIdRelaApuntes + " Es un registro de ARRANQUE de Grupo." +
									   " Setea " + dMeasureValue +" a la medida -> " + lCodMed + " en la fecha "+
										tFecHorIni);
				}
				else
				{
					_logInstance.trace("***********CREATE CenOpePadiGroupStateBatch: Registro con "+
										"ID_RELA_APUNTES = " + iIdRelaApuntes + " Es un registro de PARADA de Grupo." +
									   " Setea " + dMeasureValue +" la medida -> " + lCodMed  + " en la fecha "+
										tFecHorIni);
				}

				// Insertamos la medición del registro

				insertMeasurement(lCodMed, tFecHorIni, dMeasureValue, hDates, header);

			}

      }
	  catch (SQLException e)
      {
        e.printStackTrace();
        String message = String_helper.format(
        		errorBundle.getString( _KEY_DATABASE_ERROR ),
        e.getMessage(), new Integer( _TAM_INICIAL ) );
        throw Exception_helper.convertToCenBusinessRuleException(
        e, _ERROR_BUSINESS_CODE,
        _KEY_DATABASE_ERROR, message );
      }
      catch (Exception e)
      {
      	// Any other exception is converted with its own message used as both key and text.
      	e.printStackTrace();
        throw Exception_helper.convertToCenBusinessRuleException(
        e, _ERROR_BUSINESS_CODE,
        e.getMessage(), e.getMessage() );
      }
      finally
      {
        if( rset != null )
        {
          try
          {
            rset.close();
          }
          catch( SQLException e )
          {
          	e.printStackTrace();
            String message = String_helper.format(
            errorBundle.getString( _KEY_DATABASE_ERROR ),
            e.getMessage(), new Integer( _TAM_INICIAL ) );
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR, message );
          }
          catch( Exception e )
          {
          	e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            e.getMessage(), e.getMessage() );
          }
        }
        if( querySystem != null )
        {
          try
          {
            querySystem.closeStatements();
          }
          catch( SQLException e )
          {
          	e.printStackTrace();
            String message = String_helper.format(
            errorBundle.getString( _KEY_DATABASE_ERROR ),
            e.getMessage(), new Integer( _TAM_INICIAL ) );
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR, message );
          }
          catch( Exception e )
          {
          	e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSINESS_CODE,
            e.getMessage(), e.getMessage() );
          }
        }
      }


	}


	/**
	 * This method gets the OPE connection
	 * provided for getConn from isf.db.Pool
	 *
	 * @exception     CenBusinessRuleException
	 * @param         errorBundle
	 * @return        Connection
	 */
	private static Connection getConnection ( ResourceBundle errorBundle )
											throws CenBusinessRuleException
	{
		Pool refPool = null;
		Connection refConnection = null;

		try
		{
			// Connections come from the dbcenope pool under the name held in _CLASS_NAME.
			refPool = Pool.getInstance();
			// The connection is requested with the CenOpePadiHorasFuncionamientoBatch class name.
			refConnection = refPool.getConnection( _POOL_DBCENOPE,
												   _CLASS_NAME);
			// Auto-commit is switched off so that nothing written during the run is persisted
			// until main commits.
			refConnection.setAutoCommit(false);
		}
		catch (SQLException e)
		{
			String key = _KEY_DATABASE_ERROR;
			// This message is formatted from the bundle text and the driver message only.
			String message = String_helper.format( errorBundle.getString( key ), e.getMessage() );
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, key, message );
		}
		return refConnection;
	}


	/**
	 * This method frees the connection
	 * provided for freeConnection from isf.db.Pool
	 *
	 * @param         connection
	 */
	private static void liberarConexion(Connection connection )
	{
		Pool refPool = null;
		refPool = Pool.getInstance();
		// Returns the connection to the dbcenope pool, naming the caller by this class's fully
		// qualified name.
		refPool.freeConnection(_POOL_DBCENOPE, (new CenOpePadiGroupStateBatch()).getClass().getName(), connection );

	}

	/**
	* Fills a given header with the data provided in the properties file
	* this method is used in batch process
	*
	* @param header a <code>CenRqHeaderData</code>
	* @param conn a <code>Connection</code>
	* @param errorBundle a <code>ResourceBundle</code>
	* @exception BusinessRuleException
	*/
   private static void fillHeader(CenRqHeaderData header,
   		Connection conn, ResourceBundle errorBundle)
   		throws BusinessRuleException
   {
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		String strLoginName = null;
		String strLoginId = null;
		String strProfile = null;
		propertiesLoader = PropertiesLoader.getInstance();
		// User id, profile id, language and country all come from the PadiHorasFuncionamiento
		// properties node.
		prop = propertiesLoader.getProperties(_SZ_FILE_PROP_HORAS_FUNCIONAMIENTO);
		strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
		strLoginId = prop.getProperty(_CTE_USER_ID);
		strProfile = prop.getProperty(_CTE_PROFILE);
		// Book type User
		User user = new User();
		user.setName(strLoginName);
		// new Long throws NumberFormatException when user_id or profile_id is missing or not
		// numeric, and that exception is not a BusinessRuleException.
		user.setId((new Long(strLoginId)).longValue());

		// Book type Language
		Language language = new Language();
		language.setLanguageCode(strLanguageCode);

		// Book type Country
		Country country = new Country();
		country.setCountryCode(strCountryCode);

		// Book type Profile
		Profile profile = new Profile();
		profile.setId((new Long(strProfile)).longValue());

		// Fill header
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
		header.setLog(_logInstance);
   }

	/**
	* Initializes a resource bundle with the error descriptions
	* for a given language
	* this method is used in batch process
	*
	* @return a <code>ResourceBundle</code>
	* @exception CenBusinessRuleException
	*/
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
	{
	  ResourceBundle errorBundle = null;
	  PropertiesLoader propertiesLoader = null;
	  Properties prop = null;
	  String bundleClass = null;
	  String strLanguageCode = null;
	  String strCountryCode = null;

	  propertiesLoader = PropertiesLoader.getInstance();
	  // The bundle base name comes from the operacion bundle properties, while the locale uses the
	  // same language and country keys the header is filled from.
	  prop = propertiesLoader.getProperties(_SZ_OPE_PROPERTIES_BUNDLE);
	  // A baseNameBundle value of X gives the bundle name "com.cydenex.ocen.util.bundle.X".
	  bundleClass = _SZ_BUNDLE_PACKAGE + _CHAR_POINT +
	              prop.getProperty(_CTE_BUNDLE_NAME);
	  prop = propertiesLoader.getProperties(_SZ_FILE_PROP_HORAS_FUNCIONAMIENTO);
	  strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
	  strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
	  // ResourceBundle.getBundle throws the unchecked MissingResourceException when no bundle
	  // matches; it is not converted here.
	  errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));
	  return errorBundle;
	}


 	/**
     * Get Locale to Report.
     *
     * @return a<code>Locale</code> .
     */
 	private static Locale getReportLocale()
 	{
	 	// Reads the same language and country keys through Properties_helper; the resulting locale
	 	// only drives the date formatter in start.
	 	String reportLenguaje = Properties_helper.getPropertyFromNode(
	    		 _SZ_FILE_PROP_HORAS_FUNCIONAMIENTO,
	    		 _CTE_LANGUAGE_CODE);

		String reportCountry = Properties_helper.getPropertyFromNode(
	    		_SZ_FILE_PROP_HORAS_FUNCIONAMIENTO,
	    		_CTE_COUNTRY_CODE);

		Locale locReport = new Locale(reportLenguaje, reportCountry);
		return locReport;
 	}


 	/**
     * Initializes measure assigning the date to period and inserts it
     *
     * @param lCodMeasure number of the measure to be inserted
     * @param tsFecHorRef reference date of the measurement
     * @param dValue value to be inserted
     * @param hDates cache of dates already truncated by period
     * @param header header information
     * @exception CenBusinessRuleException.
     */
	private static void insertMeasurement(long lCodMeasure, java.sql.Timestamp tsFecHorRef, double dValue,
	                          				Map hDates, CenRqHeaderData header)
					   throws CenBusinessRuleException
	{
		Timestamp tsFecHor = null;
		CenbdmMedidas measure = null;
		CenBdiMeasureReadingsValuesData measureData = null;
		boolean[] bResultado = new boolean[3];
		boolean bInsert = false;
		boolean bRechazada = false;
		boolean bBloqueada = false;
		List aData =  null;
		ResourceBundle errorBundle = null;
		StringBuffer strKEY = null;
		long lCodPeriodo = -1;
		try
		{
	      	// Blocked and rejected messages come from this BDI bundle, while the not-configured
	      	// and corrupted-data messages use the operation bundle in the caller's header.
	      	errorBundle = ResourceBundle.getBundle( _BDI_BUNDLE_CLASSNAME,
												new Locale( header.getLanguage().getLanguageCode(),
															header.getCountry().getCountryCode() ) );


	      	// A separate header lets the BDI helpers see the BDI bundle while sharing the caller's
	      	// connection, user, profile, locale, session and authority.
	      	CenRqHeaderData headerBDI = new CenRqHeaderData();
	      	headerBDI.setConn(header.getConn());
	      	headerBDI.setUser(header.getUser());
	      	headerBDI.setProfile(header.getProfile());
	      	headerBDI.setLanguage(header.getLanguage());
	      	headerBDI.setCountry(header.getCountry());
	      	headerBDI.setSessionId(header.getSessionId());
	      	headerBDI.setAuthorityId(header.getAuthorityId());
	      	headerBDI.setErrBundle(errorBundle);

			// The measure definition is read on the batch connection; a missing definition aborts
			// with MeasurementsNotConfig.
			measure = CenbdmMedidas.read(headerBDI.getConn(), lCodMeasure);
			if (measure == null)
			{
				final String KEY = "MeasurementsNotConfig";
		        final String MESSAGE = header.getErrBundle().getString(
		                                         KEY);
		        throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, KEY, MESSAGE);
			}

			// El periodo o periodicidad en una medida puede ser nulo.
			if (measure.isNullCodPeriodo())
				lCodPeriodo = _DIARY_PERIODICITY;
			else
				lCodPeriodo = measure.getCodPeriodo();

			// The key joins periodicity and reference time, so periodicity 400 gives a key
			// starting with "400 " followed by the full date string of tsFecHorRef.
			strKEY = new StringBuffer(_TAM_INICIAL);
			strKEY.append(lCodPeriodo);
			//
			// adds a blank space to avoid wrong non accuracy key values
			//
			strKEY.append( ' ' );
			strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

			// A cached key reuses the truncated date without calling truncDate again. Otherwise
			// periodicity 400 truncates with DD, 700 with YYYY, 600 with MM, 300 with HH24 and 201
			// with MI, any other code keeps the reference time, and every branch stores its
			// result.
			if (hDates.containsKey(strKEY.toString()))
			{
				tsFecHor = (Timestamp) hDates.get(strKEY.toString());
			}
			else
			{
				// Se define la fecha de la medición en función de la periodicidad del
				// código de la medida
				if (lCodPeriodo == _DIARY_PERIODICITY)
				{
					// Diario
					tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI,
					                                              tsFecHorRef, "DD");
					hDates.put(strKEY.toString(), tsFecHor);
				}
				else if (lCodPeriodo == _ANNUAL_PERIODICITY)
				{
					// Anual
					tsFecHor =
				    CenBdiDateFunctionsHelper.truncDate(headerBDI,
														tsFecHorRef, "YYYY");
					hDates.put(strKEY.toString(), tsFecHor);
				}
				else if (lCodPeriodo == _MONTHLY_PERIODICITY)
				{
					// mensual
					tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI,
					                                              tsFecHorRef, "MM");
					hDates.put(strKEY.toString(), tsFecHor);
				}
				else if (lCodPeriodo == _HOURLY_PERIODICITY)
				{
					// horaria
					tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI,
					                                              tsFecHorRef, "HH24");
					hDates.put(strKEY.toString(), tsFecHor);
				}
				else if (lCodPeriodo == _MINUTELY_PERIODICITY)
				{
					// por minuto
					tsFecHor = CenBdiDateFunctionsHelper.truncDate(headerBDI,
					                                              tsFecHorRef, "MI");
					hDates.put(strKEY.toString(), tsFecHor);
				}
				else
				{
					// la periodicidad corresponde a la fecha de referencia
					tsFecHor = tsFecHorRef;
					// For unknown periodicity codes the reference time is stored and used as is.
					hDates.put(strKEY.toString(), tsFecHor);
				}
			}
			// initialization of values to be inserted
			measureData = new CenBdiMeasureReadingsValuesData();
			// The reading is sent with flag _OUTPUT, which is 1, inside a one-element list sized
			// by the same constant.
			measureData.setMeasureCode(lCodMeasure);
			measureData.setMeasureDate(tsFecHor);
			measureData.setValue(dValue);
			measureData.setMeasureType(measure.getCodTipoMedida());
			measureData.setFlagOK(_OUTPUT);
			aData =  new ArrayList(_OUTPUT);
			// Infinite values leave the method with no insert and no error; NaN is not filtered by
			// the check below.
			aData.add(measureData);
			// infinite values are not inserted
			if(dValue != Double.POSITIVE_INFINITY && dValue != Double.NEGATIVE_INFINITY)
	        {
		        // trying to insert measurement
		        bResultado = CenBdiMeasurementHelper.insertMeasurement
		        			(headerBDI, (ArrayList)aData);
		        // The helper returns three flags: index 0 inserted, index 1 rejected, index 2
		        // blocked. On failure blocked is checked before rejected, and with neither set the
		        // failure is reported as CorruptedData.
		        bInsert = bResultado[0];
		        if (!bInsert)
		        {
		          bRechazada = bResultado[1];
		          bBloqueada = bResultado[2];
		          if (bBloqueada)
		          {
		            final String KEY = "MeasurementBlocked";
		            final String MESSAGE =
		                    headerBDI.getErrBundle().getString(KEY);
		            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY,
		                    MESSAGE);
		          }
		          else if (bRechazada)
		          {
		            final String KEY = "MeasurementHasBeenRejected";
		            final String MESSAGE =
		                    headerBDI.getErrBundle().getString(KEY);
		            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY,
		                    MESSAGE);
		          }
		          else
		          {
		            final String KEY = "CorruptedData";
		            final String MESSAGE =
		                    header.getErrBundle().getString(KEY);
		            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY,
		                    MESSAGE);
		          }
		        }
	        }

		} catch (InvalidResult e) {
            // An InvalidResult becomes InvalidXMLFormat, with 1 as the format argument.
            final String KEY = "InvalidXMLFormat";
            final String MESSAGE = String_helper.format(header.getErrBundle().getString(
                    KEY), new Integer(1));
            throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (SQLException e) {
        	// SQL and number-format errors are logged as critical before being converted with the
        	// operation bundle's messages.
        	CenBdiLogMonitor.criticalError("Error inesperado: "
						+ CenBdiLogMonitor.standardMessage(e.toString(), e));
            final String KEY = "ErrorWhileOperatingDatabase";
            final String MESSAGE = String_helper.format(header.getErrBundle().getString(
                    KEY), e.getMessage());
            throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (NumberFormatException e) {
        	CenBdiLogMonitor.criticalError("Error inesperado: "
						+ CenBdiLogMonitor.standardMessage(e.toString(), e));
        	final String KEY = "CantConvertFromString2Integer";
            final String MESSAGE = header.getErrBundle().getString(KEY);
            throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (BusinessRuleException e) {
        	// Business errors are rethrown as a new exception whose key and message are both the
        	// original error description.
        	e.printStackTrace();
        	CenBdiLogMonitor.criticalError("Error inesperado: "
						+ CenBdiLogMonitor.standardMessage(e.toString(), e));
            throw new CenBusinessRuleException (
            		_ERROR_BUSSINES_CODE,
                    e.getErrorDescription(),
                    e.getErrorDescription() );
        }
			return;
	}

  	// class data  ------------------------------------

  	private static Log _logInstance = Log.getInstance();
  	//
  	// General properties
  	//
  	private static final String _SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
  	private static final char   _CHAR_POINT = '.';
  	private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
  	private static final String _SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
  	/**
  	 * Keys read from the PadiHorasFuncionamiento properties node to build the header and both
  	 * locales.
  	 */
  	private static final String _CTE_LANGUAGE_CODE = "language_code";
  	private static final String _CTE_COUNTRY_CODE = "country_code";
  	private static final String _CTE_USER_ID = "user_id";
  	private static final String _CTE_PROFILE = "profile_id";
  	/**
  	 * Pool name used both to get and to free the connection.
  	 */
  	private static final String _POOL_DBCENOPE = "dbcenope";

  	//
  	// Class name used to request the pool connection
  	//
  	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePadiHorasFuncionamientoBatch";

	//
	// General Business Rule
	//
	private static final int   _ERROR_BUSSINES_CODE = -100;

	//
	// Properties view general access
	//
	private static final String _SZ_FILE_PROP_HORAS_FUNCIONAMIENTO =
	   "ocen.operacion.batchProcessList.PadiHorasFuncionamiento";

	// methods used

	private static final String _CENOPE_MET_PADI_CONT_MODIF = "CENOPE_MET_PADI_CONT_MODIF";
	/**
	 * Names of the queries run through GcqsQuerySystem: CONT_MODIF feeds needUpdate,
	 * GET_START_DATE getStartDate, HOR_OPE_PT updateStartStopMeasures and CONTADORES the main loop
	 * in start.
	 */
	private static final String _CENOPE_MET_PADI_GET_START_DATE = "CENOPE_MET_PADI_GET_START_DATE";
	private static final String _CENOPE_MET_PADI_HOR_OPE_PT = "CENOPE_MET_PADI_HOR_OPE_PT";
	private static final String _CENOPE_MET_PADI_CONTADORES = "CENOPE_MET_PADI_CONTADORES";


	/** Key to mark database error */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	/** Business error code */
  	private static final int   _ERROR_BUSINESS_CODE = -100;

  	private static final String _SZ_BDI_PROPERTIES_BUNDLE = "ocen.bdi.bundle.properties";

  	// Format
   	private static final String _DATE_FORMAT_DDMMMYYHHMMSS =
   												   "yyyy-MM-dd HH:mm:ss";

	//
	// Bundle name
	//
	private static final String _BDI_BUNDLE_CLASSNAME =
		        		     "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	/**
	 * Periodicity codes that select the truncation format in insertMeasurement; a measure with no
	 * periodicity is treated as 400.
	 */
	private static long _ANNUAL_PERIODICITY   = 700;
	private static long _MONTHLY_PERIODICITY  = 600;
	private static long _HOURLY_PERIODICITY   = 300;
	private static long _MINUTELY_PERIODICITY = 201;
	private static long _DIARY_PERIODICITY    = 400;

	// Initial amount
	private static final int _TAM_INICIAL 	= 0;
	/**
	 * Used both as the flagOK value of inserted readings and as the capacity of the one-element
	 * list passed to the insert helper.
	 */
	private static final int _OUTPUT = 1;

}
