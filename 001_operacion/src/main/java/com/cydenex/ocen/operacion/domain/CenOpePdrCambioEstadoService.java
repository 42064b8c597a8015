/*
 * Changes the state of each PDR listed in the request and records every change in a state-history
 * row. For the propuesta state, each PDR is first checked with the query
 * CENOPE_MET_PDR_GET_PROPUESTA_OFICIAL, using its year and sequential-elements id. A PDR that
 * already has a propuesta or an oficial is not changed. For borrador, every listed PDR is changed
 * without checks. All changes are committed together, and a bundle message describing any skipped
 * PDRs goes into the result. Checked exceptions become CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdrCalculo;
import com.cydenex.ocen.operacion.persistence.CenopePdrHcoEstados;
import com.cydenex.ocen.operacion.servlets.CenOpePdrCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdrCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdrCambioEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePdrCambioEstadoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Cambia el estado de los PDR recibidos como parámetro.
 * <p>
 * Los PDR que no se pueden modificar a propuesta porque tienen oficial o propuesta no se cambian.
 * <p>
 * Al cambiar el estado añade un registro en CENOPE_PDR_HCO_ESTADOS.
 * 
 */
public class CenOpePdrCambioEstadoService extends CenOpeStandardService {
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * isf template
	 * 
	 * @param object
	 * @throws CenBusinessRuleException
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * The result message is built in one of two ways. With a single PDR it is set directly from
	 * that PDR's check. With several PDRs, the codes of the skipped ones are gathered and joined
	 * at the end. Any state other than propuesta or borrador changes nothing, but still commits
	 * and returns an empty message.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		//Inicializacion de Variables
		CenOpePdrCambioEstadoRequestDOMImpl rq = (CenOpePdrCambioEstadoRequestDOMImpl)object.getRequest();
		ICenOpePdrCambioEstadoResult result = null;

		long idPdr = 0;
		CenopePdrCalculo opePdrCalculo = new CenopePdrCalculo();
		
	    long lEstadoPdr = 0;
        List vecQS = null;
		// Holds the codigoPdr of PDRs skipped in multi-PDR mode, in the order they were met.
		Vector vPdrError = new Vector();      
        Vector vPdrParam = new Vector();
        
        // Equals vPdrError.size(), so add(lRowE, ...) always appends at the end.
        int lRowE = 0;
        int lRow = 0;
        long lNumProp = 0;
        long lNumOficial = 0;
        long lNumPdrs = 0;
        // Stays empty when every requested change was made, and the result reports that empty
        // text.
        String strMensaje = "";        
        
		try {
			// Obtenemos los PDRs a modificar
			ICenOpePdrCambioEstadoRequest.ListaPdr listaPdr = rq.getListaPdr();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			//Inicializamos el resultado
			result = new CenOpePdrCambioEstadoResultDOMImpl();

			// A missing mandatory field raises MissingMandatoryFieldException, which is reported
			// below as InvalidXMLFormat.
			rq.validateMandatoryFields();

			
			lEstadoPdr = rq.getIdEstado();       
			lNumPdrs = listaPdr.getIdPdrCount();
			
            // Only a change to propuesta needs the existence check, because a PDR that already has
            // a propuesta or oficial must keep its state.
            if (lEstadoPdr == CenOpeShared.getOpePdrEstadoPropuesta())
            {
                //Comprobamos si PdrCalculo.ID_PDR existe en esos años en PdrOficial y PdrPropuesta
                //Si existe en alguno de ellos no se cambia el estado.
				for (int i=0; i < lNumPdrs; i++)
				{
				    idPdr = listaPdr.getIdPdr(i);
					
					// One parameter row with two values, bound in order as the year and the
					// sequential-elements id of the PDR being checked.
					Object[][] obQueryValue = new Object[1][2];

					Iterator iterator = null;
					Object[] record = null;

					// Lo leemos
					opePdrCalculo = CenopePdrCalculo.read(object.getConnection(), idPdr);

					obQueryValue[0][0] = opePdrCalculo.getAnno();
					obQueryValue[0][1] = opePdrCalculo.getIdSecuencialElementos();

					vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PDR_GET_PROPUESTA_OFICIAL", header);

					// Only the first query's rows are used. In each row, record[0] is the
					// propuesta count and record[1] the oficial count, parsed through toString so
					// any numeric column type works. Each row returned triggers its own check.
					List queryNumberOne = (List)vecQS.get(0);

					iterator = queryNumberOne.iterator();
					while(iterator.hasNext()){
						record = (Object[])iterator.next();
						lNumProp = new Long(record[0].toString()).longValue();
						lNumOficial = new Long(record[1].toString()).longValue();
				        // Si se recibe solo 1, si existe el PDR en propuesta o oficial se para aqui
                        if (lNumPdrs == 1)
                        {
                            if (lNumProp > 0)
                            {
                                strMensaje = object.getBundleValue("ErrorPdrCambioEstadoPropuesta");
                            }
                            else
                            {
                                if (lNumOficial > 0)
                                    strMensaje = object.getBundleValue("ErrorPdrCambioEstadoOficial");
                                else
                                    actualizarEstado(header, idPdr, lEstadoPdr, rq.getObservaciones());
                            }
                        }
                        else
                        {
                            // Si se reciben varios, si este PDR en PDR_CALCULO es Propuesta u Oficial
                            // lo guardamos para pasar al final un mensaje informando, pero seguimos
                            if (lNumProp > 0 || lNumOficial > 0)
                            {
                                // The code, not the id, is kept because it is what appears in the
                                // final message.
                                vPdrError.add(lRowE, opePdrCalculo.getCodigoPdr());
                                lRowE += 1;
                            }
                            else
                            {
                                actualizarEstado(header, idPdr, lEstadoPdr, rq.getObservaciones());
                            }
                            
                        }
					}
                }
            }
            else {
                // Going back to borrador needs no existence check.
                if (lEstadoPdr == CenOpeShared.getOpePdrEstadoBorrador())
                {
                    // Si se cambia a Borrador simplemente cambiamos el estado
    				for (int i=0; i < lNumPdrs; i++)
	                {
                        idPdr = listaPdr.getIdPdr(i);
					    actualizarEstado(header, idPdr, lEstadoPdr, rq.getObservaciones());
                    }

                }
                
            }
			// Commits every update and history insert made so far in one transaction. An exception
			// before this point skips the commit, and the finally block rolls the pending work
			// back.
			object.getConnection().commit();
				
			String strDesError = "";
			
			// Joins the skipped codes with commas and no spaces, e.g. ["A1","B2"] becomes "A1,B2".
			for (int i = 0; i < vPdrError.size(); i++) 
            {
                String strCod = vPdrError.get(i).toString();
                     
				if (strDesError.equals(""))
                    strDesError = strDesError.concat(strCod);                        
                else
                {
                    strDesError = strDesError.concat(",");
                    strDesError = strDesError.concat(strCod);
                } 
            }
			
			// Only multi-PDR mode fills vPdrError, so this message never overwrites a single-PDR
			// message.
			if (!strDesError.equals(""))
			{
                Object[] arg = new Object[1];
                arg[0] = strDesError;
                strMensaje = object.getBundleValue("ErrorPdrCambioEstatoPropOficial", arg);
            }
            
            result.setDesEstado(strMensaje);
			object.setBusinessObject(result);
		} catch (SQLException e) {
			String strKey = "ErrorWhileExecutingMethod";
			String strMessage = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", strMessage);
		} catch (BusinessRuleException e) {
		    throw new CenBusinessRuleException(-100, 
		                                       e.getErrorDescription(), 
		                                       e.getErrorDescription());
		} catch (InvalidRequest e) {
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", strMessage);
		} catch (GcgcCorruptedRegisterException e) {
			String strKey = "CorruptedRegister";
			String strMessage = String_helper.format(object.getBundleValue("CorruptedRegister"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "CorruptedRegister", strMessage);
		} catch (MissingMandatoryFieldException e) {
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", strMessage);
		} catch (InvalidValueFormatException e) {
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", strMessage);
        } catch (GcqsQuerySystemException e) {
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", strMessage);
		}  catch (InvalidResult e) {
			e.printStackTrace();
		} finally {
			// Runs on every exit path, including after a successful commit, when no work is left
			// pending.
			try{
				if (object.getConnection() != null)
					object.getConnection().rollback();
			}catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		
	}

	/**
	 * Rereads the PDR, sets the new state and its audit fields (time, program, user), and updates
	 * it. It then inserts a history row with the same state and time and the request comment. The
	 * caller commits, so both writes belong to its transaction.
	 */
	private void actualizarEstado(CenOpeRqHeaderData header, long idPdr, long lEstadoPdr, String strComentario) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException
	{
		CenopePdrCalculo opePdrCalculo = null;
		CenopePdrHcoEstados pdrHcoEstados;
		//Obtenemos la fecha actual del sistema
		Date dFechaActual = CenOpeComunHelper.getSystemDate(header);
		
		//Leemos el item 
		opePdrCalculo = CenopePdrCalculo.read(header.getConn(), idPdr);

		//Actualizamos el estado.
		opePdrCalculo.setIdPdrEstado(lEstadoPdr);
		// The single system date read above is reused for every timestamp, so the PDR and its
		// history row carry the same instant.
		opePdrCalculo.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
		opePdrCalculo.setUpdateProgram(this.getClass().getName());
		opePdrCalculo.setUpdateUser(String.valueOf(header.getUser().getId()));
		opePdrCalculo.update(header.getConn());

		// Y almacenamos un registro en el  historico de estados.
		pdrHcoEstados = new CenopePdrHcoEstados();
		// The new id is obtained before the fields are set and the row is inserted.
		pdrHcoEstados.newId(header.getConn());
		pdrHcoEstados.setIdPdr(idPdr);
        pdrHcoEstados.setIdPdrEstado(lEstadoPdr);
        // A null comment is stored as SQL NULL through setNullComentario instead of being passed
        // as a value.
        if (strComentario != null)
            pdrHcoEstados.setComentario(strComentario);
		else
            pdrHcoEstados.setNullComentario();
		pdrHcoEstados.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
		pdrHcoEstados.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
		pdrHcoEstados.setUpdateProgram(this.getClass().getName());
		pdrHcoEstados.setUpdateUser(String.valueOf(header.getUser().getId()));
		pdrHcoEstados.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
		pdrHcoEstados.setUsuarioCambio(String.valueOf(header.getUser().getId()));
		pdrHcoEstados.insert(header.getConn());
	}
	/**
	 * isf template
	 * 
	 * @param object
	 * @throws CenBusinessRuleException
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns whatever executeBusinessImpl stored with setBusinessObject.
		Result result = (Result)object.getBusinessObject();
		return result;
	}

}
