/*
 * Models the request read by a share-download call: a root with one Download node holding two Long
 * values, and a list of Download_Owner entries holding two strings each. Constructors register
 * their child definitions or fields and store the start index the base returns. Getters read at
 * that index plus a fixed offset, so the order of each definition array must match the getters.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenBdiShpShareDownloadRequest extends Request, IValidable
{
	public Download getDownload() throws InvalidRequest;
	
	/**
	 * Count of owner entries; use it to keep the index given to getDownloadOwner in range.
	 */
	public int getDownloadOwnerCount() throws InvalidRequest;
	
	public DownloadOwner getDownloadOwner(int index) throws InvalidRequest;
	
	public static class __CenBdiShpShareDownload__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected __CenBdiShpShareDownload__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Complex Definitions */
			ExchangeStructure[] complexDefinitions = {
				new Download(),
				new DownloadOwner()
			};
			// Download sits at offset 0 and DownloadOwner at offset 1; getDownload uses the first,
			// and both owner getters use the second.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenBdiShpShareDownload__()
		{
			this("CenBdiShpShareDownload", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		
		
		public Download getDownload() throws InvalidRequest
		{
			return (Download)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
		}
		
		public int getDownloadOwnerCount() throws InvalidRequest
		{
			return(readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount());
		}
		public DownloadOwner getDownloadOwner(int index) throws InvalidRequest
		{
			// Reads the owner at the caller's index from the same slot that getDownloadOwnerCount
			// counts.
			return (DownloadOwner)(readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(index));
		}
		
	}
	public static class Download extends ExchangeStructure
	{
		private int nInitialField;
		
		protected Download(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Fields */
			ExchangeVariable[] fields = {
				new ExchangeVariable_Long("download_id", "Identificador de la Descarga"),
				new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la carga")
			};
			// Both values are ExchangeVariable_Long, so the getters cast to Long: download_id at
			// offset 0, optimist_lock at offset 1.
			nInitialField = appendFields(fields);
		}
		public Download()
		{
			this("Download", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		public Long getDownloadId() throws InvalidRequest
		{
			// Returns a boxed Long, not long, so a null read reaches the caller without being
			// unboxed.
			return (Long)(readFieldValue(fields[nInitialField+0], false));
		}
		
		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long)(readFieldValue(fields[nInitialField+1], false));
		}
		
		
		
		
	}
	public static class DownloadOwner extends ExchangeStructure
	{
		private int nInitialField;
		
		protected DownloadOwner(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Fields */
			ExchangeVariable[] fields = {
				new ExchangeVariable_String("toller", "id del cliente que realiza la carga"),
				new ExchangeVariable_String("rate", "porcentaje de carga")
			};
			nInitialField = appendFields(fields);
		}
		public DownloadOwner()
		{
			// Built with true, true, as the owner entries are read by index and count; Download
			// itself uses false, false.
			this("Download_Owner", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		public String getToller() throws InvalidRequest
		{
			// Offset 0 is toller and offset 1 is rate; both are declared as strings, so rate comes
			// back as text, not a number.
			return (String)(readFieldValue(fields[nInitialField+0], false));
		}
		
		public String getRate() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+1], false));
		}
		
		
		
		
	}
	
	
}
