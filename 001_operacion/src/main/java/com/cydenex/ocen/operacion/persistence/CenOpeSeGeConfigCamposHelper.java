/*
 * Writes field-configuration records through CenopeSegeConfigCampos, using the header's
 * connection, user and system date. Update reads the stored row by the id in
 * CenOpeSeGeConfigCamposData, overwrites its columns with the caller's values plus the user id and
 * current date, and saves it. Insert takes a new id and writes the same columns. Both return the
 * boolean from the persistence call and turn database failures into BusinessRuleException code
 * -100, with messages from errorBundle, which must be a CenOpeResourceBundle because it is cast to
 * one.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class CenOpeSeGeConfigCamposHelper {
	/**
	 * Shared by both methods; each error line starts with a bracketed timestamp from the JVM
	 * clock.
	 */
	private static Log logInstance = Log.getInstance();
	/**
	 * actualizar configuracion campos
	 */
	public static boolean updateConfigCampos(CenOpeRqHeaderData header, CenOpeSeGeConfigCamposData configCamposData, ResourceBundle errorBundle) throws BusinessRuleException{

		boolean bModif = false;
		CenopeSegeConfigCampos segePersistence = null;
		try {
		
			// The audit date comes from CenOpeComunHelper.getSystemDate for this header, not from
			// the record that is read.
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			
			long idSegeConfigCampos = configCamposData.getIdSegeConfigCampos();			
			
			segePersistence = CenopeSegeConfigCampos.read(header.getConn(), idSegeConfigCampos);	
			// A missing id is reported as RecordNotFound before any field is touched;
			// BusinessRuleException is not among the caught types, so it leaves the method
			// unchanged.
			if(segePersistence==null){
				Object [] errores = new Object[1];
				errores[0] = ((CenOpeResourceBundle)errorBundle).getString("SegeConfigCampos");
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RecordNotFound"), -100);
			}
			
				// Concatenating with an empty string turns the numeric user id into text, so id 42
				// is stored as "42".
				segePersistence.setCodUsuarioAct( new String("") + header.getUser().getId());
				segePersistence.setFecHorActExtended(fecHorActual);
				// The lock value comes from the caller's data, not from the row just read.
				segePersistence.setOptimistLock(configCamposData.getOptimistLock());
				segePersistence.setCodNodoAsociado(configCamposData.getCodNodoAsociado());
				segePersistence.setNumMinTpoPlanif(configCamposData.getNumMinTpoPlanif());
				segePersistence.setRampaMaxSubir(configCamposData.getRampaMaxSubir());
				segePersistence.setRampaMaxBajar(configCamposData.getRampaMaxBajar());
				segePersistence.setRampaMaxPeriodoSubir(configCamposData.getRampaMaxPeriodoSubir());
				segePersistence.setRampaMaxPeriodoBajar(configCamposData.getRampaMaxPeriodoBajar());
				segePersistence.setNumMinTpoPeriodo(configCamposData.getNumMinTpoPeriodo());
				segePersistence.setNumHorTipoPlanif(configCamposData.getNumHorTipoPlanif());
				segePersistence.setIndMinTecnico(configCamposData.getIndMinTecnico());
				long lAux = 0;
				lAux = configCamposData.getNumHorTipoPlanif();
				lAux = segePersistence.getNumHorTipoPlanif();
				// The flag from update is returned as it is; a false result is passed back, not
				// turned into an error.
				bModif = segePersistence.update(header.getConn());
				
				return bModif;

		}catch (SQLException e){
			Object [] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);		
		} catch (GcgcCorruptedRegisterException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100);
		} catch (GcqsQuerySystemException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
	}

	/**
	 * insertar configuracion campos
	 */
	public static boolean insertConfigCampos(CenOpeRqHeaderData header, CenOpeSeGeConfigCamposData entrada, ResourceBundle errorBundle) throws BusinessRuleException{
		boolean booRet = false;
		CenopeSegeConfigCampos salida = new CenopeSegeConfigCampos();

		try{

			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

			long lAux = 0;
			lAux = header.getUser().getId();
			lAux = entrada.getOptimistLock();
			entrada.getCodNodoAsociado();

			
			// Gives the new object its key from the connection before the columns are set; the id
			// held in entrada is not used.
			salida.newId(header.getConn());
			salida.getIdSegeConfigCampos();

			// The same audit pair as in update: the user id as text and the header's system date.
			salida.setCodUsuarioAct( new String("") + header.getUser().getId());				
			salida.setFecHorActExtended(fecHorActual);										
			salida.setOptimistLock(entrada.getOptimistLock());
			salida.setCodNodoAsociado(entrada.getCodNodoAsociado());
			salida.setNumMinTpoPlanif(entrada.getNumMinTpoPlanif());
			salida.setRampaMaxSubir(entrada.getRampaMaxSubir());
			salida.setRampaMaxBajar(entrada.getRampaMaxBajar());
			salida.setRampaMaxPeriodoSubir(entrada.getRampaMaxPeriodoSubir());
			salida.setRampaMaxPeriodoBajar(entrada.getRampaMaxPeriodoBajar());
			salida.setNumMinTpoPeriodo(entrada.getNumMinTpoPeriodo());
			salida.setNumHorTipoPlanif(entrada.getNumHorTipoPlanif());
			salida.setIndMinTecnico(entrada.getIndMinTecnico());

			// The flag from insert is returned; the new id is not passed back to the caller.
			booRet = salida.insert(header.getConn());

		}catch (SQLException e){
			Object [] errores = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);		
		} catch (GcqsQuerySystemException e){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}


		return booRet;
	}
	
	
}
