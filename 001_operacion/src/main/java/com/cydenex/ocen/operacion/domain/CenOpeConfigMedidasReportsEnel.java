/*
 * Handles service requests that configure ENEL measurement reports, dispatching on the request's
 * method name to one of three insert routines or to an effective-date update. execute resolves a
 * localized error bundle, opens a pooled connection with auto-commit off, runs the chosen routine,
 * commits and stamps the method on the result. The effective-date branch gives back the
 * operations-profile connection and opens one on the BDI profile before calling the helper.
 * Checked failures are logged and rethrown as BusinessRuleException with a localized message and
 * code -100. The finally block rolls back uncommitted work and returns the connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeConfigMedidasReportsEnelHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePadiEnelConfigMedidasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiEnelConfigMedidasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePameConfigMedidasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRameBilimpConfigMedidasRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Holds no per-request state apart from errorBundle, which each execute overwrites and its catch
 * blocks read.
 */
public class CenOpeConfigMedidasReportsEnel implements Service
{

	/**
	 * If the method name matches none of the four names, the caller gets an empty ResultDOMImpl
	 * with the method set, because rs starts that way and is replaced only inside a matching
	 * branch.
	 */
	public final Result execute( Request request ) throws BusinessRuleException
	{
		Result rs = null;
		Method method = null;
		String szMethodName = null;
		Country country = null;
		Language language = null;
		Pool dbPool = null;
		Connection conn = null;
		String szDB = null;

		try
		{
			rs = new ResultDOMImpl();

			//Obtenemos la configurac al parsear el texto
			language = request.getLanguage( );
			country = request.getCountry( );
			method = request.getMethod( );

			// Built from the request's language and country codes. The same bundle supplies the
			// operations profile name just below, and the catch blocks cast it to
			// CenOpeResourceBundle to format parameterized messages.
			errorBundle = ResourceBundle.getBundle( CenOpeConfigMedidasReportsEnel.SZBUDLECLASSNAME,
			                                        new Locale( language.getLanguageCode( ),
			                                                    country.getCountryCode( ) ) );

			//Obtenemos  el nombre ddel      profile del fichero de properties
			szDB = CenFilePropertiesHelper.getProfileNameOPE( errorBundle );
			dbPool = Pool.getInstance( );
			conn = dbPool.getConnection( szDB, getClass( ).getName( ) );
			// With auto-commit off, every insert of one request belongs to one transaction, which
			// becomes durable only through the commit after dispatch.
			conn.setAutoCommit( false );

			szMethodName = method.getMethodName( ); //Obtenemos el metodo
			// These are separate ifs rather than else-if, but the four names differ, so at most
			// one branch runs.
			if ( szMethodName.compareTo( "CenOpePadiEnelConfigMedidas" ) == 0 )
			{
				rs = configPadiEnelMeasures( conn, request );
			}
			if ( szMethodName.compareTo( "CenOpePameConfigMedidas" ) == 0 )
			{
				rs = configPameMeasures( conn, request );
			}
			if ( szMethodName.compareTo( "CenOpeRameBilimpConfigMedidas" ) == 0 )
			{
				rs = configRameBilimpMeasures( conn, request );
			}
			if ( (szMethodName.compareTo( "CenOpeUpdateEffectiveDates" ) == 0) )
			{
			    //Tener por CenBDI
		    	ResourceBundle bundleBDI = ResourceBundle.getBundle( CenOpeConfigMedidasReportsEnel.BDI_BUNDLECLASSNAME,
		    			new Locale( language.getLanguageCode( ),
		                country.getCountryCode( ) ) );

		    	// Se libera la conexion OPE antes de abrir la de BDI
		    	dbPool.freeConnection( szDB, getClass( ).getName( ), conn );
		    	// Clearing conn keeps the finally block from rolling back or freeing the released
		    	// connection if opening the BDI one throws.
		    	conn = null;

		    	// szDB is reassigned so the finally block frees the BDI connection under its own
		    	// profile name. The name itself is still looked up through the operations bundle.
		    	szDB = CenFilePropertiesHelper.getProfileNameBDI( errorBundle );
		    	dbPool = Pool.getInstance( );
		    	conn = dbPool.getConnection( szDB, getClass( ).getName( ) );
		    	conn.setAutoCommit( false );
	        	rs = CenOpeConfigMedidasReportsEnelHelper.updateEffectiveDates(conn, request, bundleBDI );
	        }

			// Once this commit succeeds, the rollback in finally has nothing pending. On any
			// exception the commit is skipped, and the rollback discards everything the routine
			// wrote.
			conn.commit( );
			rs.setMethod( method );
		}
		catch ( InvalidRequest e )
		{
			e.printStackTrace( );

			LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( ) + "]: Error ["
			                   + e.toString( ) + ']' );
			// InvalidRequest and InvalidResult share the InvalidXMLFormat message and are told
			// apart only by the argument 0 or 1 passed into it.
			Object[] errores = { new Integer( 0 ) };
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString( "InvalidXMLFormat",
			                                                                                 errores ), -100 );
		}
		catch ( InvalidResult e )
		{
			e.printStackTrace( );

			LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( ) + "]: Error ["
			                   + e.toString( ) + ']' );
			Object[] errores = { new Integer( 1 ) };
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString( "InvalidXMLFormat",
			                                                                                 errores ), -100 );
		}
		catch ( GcqsQuerySystemException e )
		{
			e.printStackTrace( );

			LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( ) + "]: Error ["
			                   + e.toString( ) + ']' );
			Object[] errores = { e.toString( ) };
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString( "ErrorWhileOperatingQuerySystem",
			                                                                                 errores ), -100 );
		}
		catch ( SQLException e )
		{
			e.printStackTrace( );

			Object[] errores = { e.toString( ) };
			LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( ) + "]: Error ["
			                   + e.toString( ) + ']' );
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString( "ErrorWhileOperatingDatabase",
			                                                                                 errores ), -100 );
		}
		catch ( MissingMandatoryFieldException e )
		{
			e.printStackTrace( );

			LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( ) + "]: Error ["
			                   + e.toString( ) + ']' );
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString( "MissingMandatoryFieldInRequestXML" ),
			                                 -100 );
		}
		catch ( InvalidValueFormatException e )
		{
			e.printStackTrace( );

			LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( ) + "]: Error ["
			                   + e.toString( ) + ']' );
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString( "InvalidRequestXMLFormat" ),
			                                 -100 );
		}
		catch ( GcgcCorruptedRegisterException e )
		{
			e.printStackTrace( );

			LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( ) + "]: Error ["
			                   + e.toString( ) + ']' );
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString( "RegisterWasModified" ),
			                                 -100 );
		}
		finally
		{
			// Runs on success and failure alike. A failing rollback is only logged, so it neither
			// replaces the exception in flight nor stops the connection from going back to the
			// pool.
			if ( conn != null )
			{
				try
				{
					conn.rollback( );
				}
				catch ( SQLException e )
				{
					LOGINSTANCE.error( '[' + (new Timestamp( System.currentTimeMillis( ) )).toString( )
					                   + "]: Error [" + e.toString( ) + ']' );
				}
				if ( (conn != null) && (szDB != null) )
				{
					dbPool.freeConnection( szDB, getClass( ).getName( ), conn );
				}
				conn = null;
			}
		}

		return rs;
	}

    /**
     * @param conn Conexion a la base de datos
     * @param request peticion tipada con sus datos a persistir
     * @return el resultado de la operacion con los datos para cada modificacion
     * 
     * @exception InvalidRequest
     * @exception GcqsQuerySystemException
     * @exception SQLException
     * @exception MissingMandatoryFieldException
     * @exception InvalidValueFormatException
     */
    private ResultDOMImpl configPadiEnelMeasures( Connection conn, Request request )
    throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException
    {
		// The cast expects execute to pass a typed PADI request. Validation runs before any
		// insert, so a missing mandatory field aborts the call before this routine writes
		// anything.
		ICenOpePadiEnelConfigMedidasRequest rq = (ICenOpePadiEnelConfigMedidasRequest) request;
		ICenOpePadiEnelConfigMedidasRequest.Sections rqSections = rq.getSections();
		CenOpePadiEnelConfigMedidasResultDOMImpl rs = new CenOpePadiEnelConfigMedidasResultDOMImpl();

		String strSection = null;

		rq.validateMandatoryFields();

		//por Cada seccion , evalua y llama a las funciones de inserst
		int iNumberSection = rqSections.getCodSectionCount();

		// Sections are handled in request order, and each recognised code runs its insert into the
		// shared result rs. A code repeated in the request runs its insert again, and an
		// unrecognised code matches no branch and is skipped.
		for ( int i = 0; i < iNumberSection ; i++ )
		{
			strSection = rqSections.getCodSection( i );

			if ( "ENEL.BALAN".equals( strSection ) )
			{
				CenOpeConfigMedidasReportsEnelHelper.insertBalEne( conn, rq, rs );
			}
			if ( strSection.equals( "ENEL.CURVE" ))
			{
				CenOpeConfigMedidasReportsEnelHelper.insertCurvaCarga( conn, rq, rs );
			}
			if ( strSection.equals( "ENEL.STEAM" ))
			{
				CenOpeConfigMedidasReportsEnelHelper.insertSteam( conn, rq, rs );
			}
			if ( strSection.equals( "ENEL.SPEED" ))
			{
				CenOpeConfigMedidasReportsEnelHelper.insertSpeed( conn, rq, rs );
			}
			// The last four section codes come from CenOpeShared getters rather than literals, so
			// they match whatever values those getters return.
			if ( strSection.equals( CenOpeShared.getOpePadiEnelSectionHoraFunc() ))
			{
				CenOpeConfigMedidasReportsEnelHelper.insertHoraFunc( conn, rq, rs );
			}
			if ( strSection.equals( CenOpeShared.getOpePadiEnelSectionArranque() ))
			{
				CenOpeConfigMedidasReportsEnelHelper.insertArranque( conn, rq, rs );
			}
			if ( strSection.equals( CenOpeShared.getPadiEnelSectionPMesure() ))
			{
				CenOpeConfigMedidasReportsEnelHelper.insertPMeasure( conn, rq, rs );
			}
			if ( strSection.equals( CenOpeShared.getPadiEnelSectionProduct() ))
			{
				CenOpeConfigMedidasReportsEnelHelper.insertProduct( conn, rq, rs );
			}
		}

		return rs;
	}

    /**
     * @param conn Conexion a la base de datos
     * @param request peticion tipada con sus datos a persistir
     * @return el resultado de la operacion con los datos para cada modificacion
     * 
     * @exception InvalidRequest
     * @exception GcqsQuerySystemException
     * @exception SQLException
     * @exception MissingMandatoryFieldException
     * @exception InvalidValueFormatException
     */
    private ResultDOMImpl configPameMeasures( Connection conn, Request request )
    throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException
    {
    	// After validation the helper's result is returned directly, replacing the ResultDOMImpl
    	// created below.
    	ICenOpePameConfigMedidasRequest rq = (ICenOpePameConfigMedidasRequest) request;
		ResultDOMImpl result = new ResultDOMImpl();

		rq.validateMandatoryFields();
		result = CenOpeConfigMedidasReportsEnelHelper.insertPameMed( conn, rq );

		return result;
    }

    /**
     * @param conn Conexion a la base de datos
     * @param request peticion tipada con sus datos a persistir
     * @exception InvalidRequest
     * @exception GcqsQuerySystemException
     * @exception SQLException
     * @exception MissingMandatoryFieldException
     * @exception InvalidValueFormatException
     */
    private ResultDOMImpl configRameBilimpMeasures( Connection conn, Request request )
        throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException
    {
		// Same shape as configPameMeasures: validate first, then return whatever the RAME helper
		// builds.
		ICenOpeRameBilimpConfigMedidasRequest rq = (ICenOpeRameBilimpConfigMedidasRequest) request;
		ResultDOMImpl result = new ResultDOMImpl();

		rq.validateMandatoryFields();
		result = CenOpeConfigMedidasReportsEnelHelper.insertRameBilimpMed( conn, rq );

		return result;
	}

	/**
	 * Set at the start of each execute, from the locale of its request.
	 */
	private ResourceBundle errorBundle = null;
    /**
     * Shared logger; every catch block writes a timestamped line to it before rethrowing.
     */
    private static final Log      LOGINSTANCE = Log.getInstance();
	
	/**
	 * Base name of the bundle that provides operations messages and the operations profile lookup.
	 */
	private static final String SZBUDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Base name of the bundle handed to the effective-date helper; it is loaded only in that
	 * branch.
	 */
	private static final String BDI_BUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
}
