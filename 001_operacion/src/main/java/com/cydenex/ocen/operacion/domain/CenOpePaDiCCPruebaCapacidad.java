/*
 * Builds the capacity-test result for one request. getPbaCapacidad passes the request to
 * obtenerDatosPbaCapacidad, which turns each requested group into at most one POT_ACREDITADA
 * record, then to obtenerXMLResultado, which copies those records into a
 * CenOpePaDiCCPbaCapacidadResultDOMImpl for the calling user. Records travel between the two steps
 * as a list of the inner CenOpePaDiCCDatosPbaCapacidad holder. Checked failures from validation,
 * parsing and queries are logged and rethrown as BusinessRuleException with code -100 and a
 * message taken from the error bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCPbaCapacidadHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCPbaCapacidadResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCPbaCapacidadResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds no mutable fields, only constant keys, so all working data for a call lives in local
 * variables.
 */
public class CenOpePaDiCCPruebaCapacidad
{
	
	
    /**
     * @return String
     */
    public String toString()
    {
        return (ObjectAnalyzer.toString(this,false,true));
    }

	// Datos prueba capacidad
	public CenOpePaDiCCDatosPbaCapacidad getDatosPbaCapacidad()
	{
	   // Returns a new holder on every call; its fields keep their defaults because only this
	   // outer class can reach the private setters.
	   CenOpePaDiCCDatosPbaCapacidad refDatos=null;
	   
	   refDatos = new CenOpePaDiCCDatosPbaCapacidad();

	   return refDatos;
	}
		
	/**
	 * The request must implement ICenOpePaDiCCRequest, and errorBundle must be a
	 * CenOpeResourceBundle because every handler casts it to format the message.
	 * GcgcCorruptedRegisterException is not caught here and reaches the caller unchanged.
	 */
	public ResultDOMImpl getPbaCapacidad(Request rq, Connection conn, ResourceBundle errorBundle)
	throws InvalidResult,
	       InvalidRequest,
	       InvalidValueFormatException,
	       MissingMandatoryFieldException,
	       SQLException,
	       BusinessRuleException,
	       GcqsQuerySystemException,
	       GcgcCorruptedRegisterException
	{
		ResultDOMImpl rs = null;
		try {
			List vDatos = new Vector(_TAM_INICIAL);

			vDatos = obtenerDatosPbaCapacidad(rq, conn, errorBundle);

			// When no records were built, the result still carries the user but has no register
			// list.
			rs = obtenerXMLResultado(vDatos, rq.getUser());
			return rs;
		}
		catch (InvalidResult e)
		{
			Log.getInstance().error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The single argument 1 fills the placeholder of the InvalidXMLFormat message.
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException(((CenOpeResourceBundle )errorBundle).getString(_ERROR_FORMATO_XML, errores), -100);
		}
		catch (InvalidRequest e)
		{
			Log.getInstance().error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle )errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch (SQLException e)
		{
			// SQL failures and query-system failures share the database message key, with the
			// exception text as its argument.
			Object[] errores = {e.toString()};
			Log.getInstance().error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle )errorBundle).getString(_ERROR_BBDD, errores), -100);
		}
		catch (InvalidValueFormatException e)
		{
			// A badly formatted value is reported with the same message key as an invalid request.
			Log.getInstance().error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle )errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch (MissingMandatoryFieldException e)
		{
			Log.getInstance().error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle )errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}
		catch (GcqsQuerySystemException e)
		{
			Object[] errores = {e.toString()};
			Log.getInstance().error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle )errorBundle).getString(_ERROR_BBDD, errores), -100);
		}
		catch (BusinessRuleException e)
		{
			// Business rule failures raised below are only logged and rethrown as they are,
			// keeping their own message and code.
			Log.getInstance().error ("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}
	}

	/**
	 * Collects one record per requested group, in request order, and returns an empty vector when
	 * there are no groups or the helper reports no POT_ACREDITADA measure for the central.
	 */
	public Vector obtenerDatosPbaCapacidad(Request rq, Connection conn, ResourceBundle errorBundle)
	throws InvalidResult,
		   InvalidRequest,
		   InvalidValueFormatException,
		   MissingMandatoryFieldException,
		   SQLException,
		   BusinessRuleException,
	       GcqsQuerySystemException,
	       GcgcCorruptedRegisterException
	{
		// Variables
		List vDatos=new Vector(_TAM_INICIAL);
		
		String sCodCentral = "";
		Long lCodGrupo = null;
		String sCodGrupo = "";
		String sDesGrupo = "";
		
		Timestamp tsFecHorRef = null;
        
        Hashtable htGrupos = new Hashtable(_TAM_INICIAL);
        Hashtable htCodMed = new Hashtable(_TAM_INICIAL); 
        List vPotAcreditada = new Vector(_TAM_INICIAL);
        double dValMed= 0;
        Timestamp tsFecMed = null;

        List vGrupos = new Vector(_TAM_INICIAL);
		
        int iNumGrupos = 0;
		
		CenOpePaDiCCDatosPbaCapacidad refDatos = null;
		String sCodMedida = "";
        String sDesMedida = "";
        String sUnidad = "";
        List vMedida = new Vector(_TAM_INICIAL);

		//obtenemos cabecera de la peticion
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());
		
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
	    
	    //se pasan a la clase bdi
	    bdiHeader.setConn(header.getConn());

	    bdiHeader.setUser(header.getUser());
	    bdiHeader.setLanguage(header.getLanguage());
	    bdiHeader.setProfile(header.getProfile());
	    bdiHeader.setCountry (header.getCountry());
	    
		// Se obtiene el Request
		ICenOpePaDiCCRequest paDiCCRq=(ICenOpePaDiCCRequest) rq;
		// Validation runs before any field is read, so a missing field surfaces as
		// MissingMandatoryFieldException, which getPbaCapacidad maps to its own message.
		paDiCCRq.validateMandatoryFields();
		
		//se obtienen los datos del request
		sCodCentral = paDiCCRq.getCodCentral();
		
		tsFecHorRef = new Timestamp (paDiCCRq.getFecha().getTime());
		
		ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCRq.getGrupos();
		iNumGrupos = refGrupos.getGrupoCount();
		
		// vGrupos keeps the codes in request order while htGrupos maps each code to its
		// description. A repeated code stays twice in the list but both entries get the last
		// description stored, e.g. codes 5, 7, 5 with descriptions A, B, C give records 5/C, 7/B,
		// 5/C.
		for (int i=0;i<iNumGrupos;i++)
		{
			ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
			lCodGrupo = new Long(refGrupo.getCodigo());
			sDesGrupo = refGrupo.getDescripcion();
			htGrupos.put(lCodGrupo, sDesGrupo);
			vGrupos.add(lCodGrupo);
		}
		
		// Obtiene los cod_medida relacionados con pba de capacidad
		CenOpePaDiCCHelper.findCodMedidasNoBDM(header, _PBA_CAPACIDAD,sCodCentral,htCodMed);
		
		// htCodMed was filled by the helper for measure kind _PBA_CAPACIDAD and the requested
		// central; its entries decide which measures each group reports.
		if (vGrupos!=null && vGrupos.size()>0)
		{
			for(int i=0;i<vGrupos.size();i++)
			{
				lCodGrupo = (Long) vGrupos.get(i);
				sCodGrupo = String.valueOf(lCodGrupo);
				sDesGrupo = (String) htGrupos.get(lCodGrupo);
		        
		        // The check does not depend on the group, so either every group gets a
		        // POT_ACREDITADA record or none does.
		        if (htCodMed.containsKey(_POT_ACREDITADA))
		        {
		        	// Obtiene POT_ACREDITADA
			        tsFecMed = null;
			        // Reset for each group so that a group with no data reports a null date and
			        // value 0 instead of the previous group's values.
			        dValMed = 0;
			        vPotAcreditada = CenOpePaDiCCPbaCapacidadHelper.obtenerPotAcreditada(header,sCodGrupo);
			        if (vPotAcreditada!=null && vPotAcreditada.size()>0)
			        {
			        	// The helper's list holds the date at index 0 and the value at index 1.
			        	// When it comes back null or empty, the date stays null and the
			        	// value 0 for this group.
			        	tsFecMed = new Timestamp(((Timestamp) vPotAcreditada.get(0)).getTime());
			        	dValMed = ((Double) vPotAcreditada.get(1)).doubleValue();
			        }
			        
			        sCodMedida = _POT_ACREDITADA;
			        // The measure entry is a vector whose index 1 holds the description and index
			        // 2 the unit; both are joined into the label, e.g. description "D" and unit
			        // "U" give "D (U)".
			        vMedida = (Vector) htCodMed.get(sCodMedida);
			        sDesMedida = (String) vMedida.get(1);
			        sUnidad = (String) vMedida.get(2);
			        
			        // The holder's unit field is not set here, so it keeps its empty default and
			        // obtenerXMLResultado copies that empty string into the register.
			        refDatos = new CenOpePaDiCCDatosPbaCapacidad();
			        refDatos.setCodGrupo(sCodGrupo);
			        refDatos.setlbGrupo(sDesGrupo);
			        refDatos.setCodMedida(_POT_ACREDITADA);
			        refDatos.setlbMedida(sDesMedida+" ("+sUnidad+")");
			        refDatos.setFecha(tsFecMed);
			        refDatos.setValor(dValMed);
			        
			        vDatos.add(refDatos);
		        }
			}
		}
		
		// The cast holds because vDatos was created as a Vector.
		return (Vector) vDatos;
	}
	
    /**
     * Measure kind passed to findCodMedidasNoBDM to select the capacity-test measures of the
     * central.
     */
    private final String _PBA_CAPACIDAD ="6";
    /**
     * Key looked up in the helper's measure table and stored as the measure code of each record.
     */
    private final String _POT_ACREDITADA = "POT_ACREDITADA";
    private final String _POT_CND = "POT_CND";
    private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
    private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";
	/**
	 * Initial capacity of the working vectors and hashtables; they grow past it as needed.
	 */
	private static final int _TAM_INICIAL = 10;
	
    /**
     * Value holder for one group and one measure. Being an inner class, each instance is bound to
     * an outer instance; outside code can only read it because all setters are private.
     */
    public class CenOpePaDiCCDatosPbaCapacidad {   	
        /**
         * @return String
         */
        public String toString()
        {
            return (ObjectAnalyzer.toString(this,false,true));
        }

        public final String getCodGrupo()
        {
            return _sCodGrupo;
        }

        public final String getlbGrupo()
        {
            return _lbGrupo;
        }
        
        public final String getCodMedida()
        {
            return _sCodMedida;
        }
                
        public final String getlbMedida()
        {
            return _lbMedida;
        }

        public final String getlbUnidad()
        {
            return _lbUnidad;
        }
        
        public final Timestamp getFecha()
        {
            return _tsFecha;
        }

        public final double getValor()
        {
            return _dValorMedida;
        }
                
        /**
         * Defaults are empty strings, a null date and 0, so a holder nobody filled reads as blank
         * values rather than null text.
         */
        private String _sCodGrupo = "";
        private String _lbGrupo = "";
        private String _sCodMedida = "";
        private String _lbMedida ="";
        private String _lbUnidad ="";
        private Timestamp _tsFecha =null;
        private double _dValorMedida = 0;
                
        private void setCodGrupo(String sValor)
        {
            _sCodGrupo = sValor;
        }

        private void setlbGrupo(String sValor)
        {
            _lbGrupo = sValor;
        }
        
        private void setCodMedida(String sValor)
        {
            _sCodMedida = sValor;
        }
        
        private void setlbMedida(String sValor)
        {
            _lbMedida = sValor;
        }

        private void setlbUnidad(String sValor)
        {
            _lbUnidad = sValor;
        }
        
        private void setFecha(Timestamp tsValor)
        {
            _tsFecha = tsValor;
        }
        
        private void setValor(double dValor)
        {
            _dValorMedida = dValor;
        }        
    }    

	/**
	 * Copies each holder field to the matching Reg field one to one; every element of vDatos must
	 * be a CenOpePaDiCCDatosPbaCapacidad or the cast fails.
	 */
	private ResultDOMImpl obtenerXMLResultado(List vDatos,User user) throws InvalidResult
	{
		CenOpePaDiCCPbaCapacidadResultDOMImpl rs=new CenOpePaDiCCPbaCapacidadResultDOMImpl();
		ICenOpePaDiCCPbaCapacidadResult.RegList lista=new ICenOpePaDiCCPbaCapacidadResult.RegList();
		ICenOpePaDiCCPbaCapacidadResult.RegList.Reg registro= null;
		CenOpePaDiCCDatosPbaCapacidad refDatos =null;
		
		rs.setUser(user);
		
		// The register list is attached only when at least one record exists, so an empty input
		// leaves the result without a list.
		if (vDatos.size()>0)
		{
			for (int i=0; i<vDatos.size(); i++)
			{
				refDatos = (CenOpePaDiCCDatosPbaCapacidad) vDatos.get(i);
				
				registro = new ICenOpePaDiCCPbaCapacidadResult.RegList.Reg();
				registro.setCodGrupo(refDatos.getCodGrupo());
				registro.setDesGrupo(refDatos.getlbGrupo());
				registro.setCodMedida(refDatos.getCodMedida());
				registro.setDesMedida(refDatos.getlbMedida());
				registro.setUnidad(refDatos.getlbUnidad());
				registro.setFecha(refDatos.getFecha());
				registro.setValor(refDatos.getValor());
				
				lista.addReg(registro);
			}
			
			rs.setRegList(lista);
		}
		return rs;
	}
	
}
