package com.cydenex.ocen.bdi.report.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import java.util.ArrayList;
import java.util.List;

/**
 * Envio por correo de los informes de plantilla programados (CENBDT_BATCH_PLANTILLA): los
 * destinatarios de cada envio.
 */
public class CenBdiSendReportTemplateBatch
{
	/** Separadores de las direcciones en el texto de destinatarios */
	private static final String _SEPARATORS = ";,";

	/**
	 * Direcciones del texto de destinatarios (separadas por ';' o ','), sin espacios ni huecos; si
	 * no trae ninguna, CenBusinessRuleException.
	 */
	public static String[] mailBuffTo(CenRqHeaderData header, String sDirecciones) throws CenBusinessRuleException
	{
		List lstTo = new ArrayList();
		java.util.StringTokenizer st = new java.util.StringTokenizer(sDirecciones == null ? "" : sDirecciones, _SEPARATORS);
		while (st.hasMoreTokens())
		{
			String sTo = st.nextToken().trim();
			if (sTo.length() > 0) lstTo.add(sTo);
		}
		if (lstTo.isEmpty())
			throw new CenBusinessRuleException(-100, "MailToEmpty", "No mail recipients: [" + sDirecciones + "]");
		return (String[]) lstTo.toArray(new String[lstTo.size()]);
	}
}
