package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoConceptos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoDestinatarios;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Envio de correos a la lista de distribucion de un proceso: el concepto de correo
 * (CENBDT_CORREO_CONCEPTOS) cuyo tipo es el codigo del proceso y sus destinatarios marcados para
 * enviar (CENBDT_CORREO_DESTINATARIOS).
 */
public class CenBdiListMailHelper
{
	private CenBdiListMailHelper()
	{
	}

	/**
	 * Envia el correo a los destinatarios del proceso; sin concepto o sin destinatarios no envia
	 * nada. El elemento es el del que se informa.
	 */
	public static void sendMailProcess(CenRqHeaderData header, String strCodProceso, long lIdSecElem,
		String strSubject, String strText) throws CenBusinessRuleException
	{
		List lstTo = new ArrayList();
		try
		{
			// Comillas dobladas para que el codigo quede dentro del literal SQL
			Vector vConcepts = CenbdtCorreoConceptos.search(header.getConn(),
				"TIPO_CONCEPTO = '" + strCodProceso.replace("'", "''") + "'", null);
			for (int i = 0; i < vConcepts.size(); i++)
			{
				long lIdConcept = ((CenbdtCorreoConceptos) vConcepts.get(i)).getIdCorreoConceptos();
				Vector vDest = CenbdtCorreoDestinatarios.search(header.getConn(), "ID_CORREO_CONCEPTOS = " + lIdConcept, null);
				for (int j = 0; j < vDest.size(); j++)
				{
					CenbdtCorreoDestinatarios dest = (CenbdtCorreoDestinatarios) vDest.get(j);
					if (dest.getEnviar() && dest.getEmail().length() > 0)
					{
						lstTo.add(dest.getEmail());
					}
				}
			}
		}
		catch (SQLException e)
		{
			throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod",
				CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		if (lstTo.isEmpty())
		{
			Log.getInstance().warning("No mail recipients for process " + strCodProceso + " (element " + lIdSecElem + ")");
			return;
		}
		CenMailHelper mail = new CenMailHelper(header.getErrBundle() != null ? header.getErrBundle() : CenRqHeaderHelper.getBundleBDI());
		mail.setBufTo((String[]) lstTo.toArray(new String[lstTo.size()]));
		mail.setSubject(strSubject);
		mail.setText(strText);
		mail.sendMail();
	}
}
