/*
 * Converts a plants-management request into plain holder objects. The constructor walks the
 * request's plant entries and contract assignments and builds one CenShpGcPlantMngData or
 * CenShpGcContractData per entry. It then stores the two resulting Vectors through setPlantList
 * and setContractList. Each holder pairs every value field with a boolean flag that stays true
 * until a setter stores a value, so callers can tell a field never supplied from one holding 0 or
 * null. Request fields that are null or equal to the empty string are skipped, and the init
 * methods return fields and flags to that unset state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpGcPlantsManagementRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

public class CenShpGcPlantsData {
	private CenShpGcPlantMngData plantMngData=null;
	private CenShpGcContractData contractsMngData=null;
	
	
	/**
	 * Holds the plant holders; setPlantList keeps the caller's Vector by reference, so later
	 * changes to that Vector show through getPlantList.
	 */
	Vector _vPlantList=null;
	/**
	 * True until setPlantList receives a non-null Vector; initPlantList and initAll set it back.
	 */
	private boolean _bPlantListNull = true;
	
	/**
	 * Contract counterpart of the plant list, with the same flag rule through setContractList,
	 * initContractList and initAll.
	 */
	Vector _vContractList=null;
	boolean _bContractListNull = true;

	/**
	 * Leaves both lists null with their flags true until the setters are called.
	 */
	public CenShpGcPlantsData() {
	}

	public CenShpGcPlantMngData getGcPlantMngData() {
		return plantMngData;
	}
	public CenShpGcContractData getGcContractData() {
		return contractsMngData;
	}
	
	/**
	 * Builds the plant list first, then the contract list, each in request order. A request with
	 * no entries still yields two empty, non-null Vectors, so both IsNull flags end false. The
	 * holders are non-static inner classes, so each one is bound to this instance.
	 */
	public CenShpGcPlantsData(ICenShpGcPlantsManagementRequest gcPlantsManagementRequest) throws InvalidRequest{
		CenShpGcPlantMngData plantData=null;
		CenShpGcContractData contractData=null;
		Vector vPlants = new Vector();
		Vector vContracts = new Vector();
		int iPlants = 0, iContracts=0, i=0, j=0;
		ICenShpGcPlantsManagementRequest.PlantMng.Plant plantRequest=null;
		ICenShpGcPlantsManagementRequest.Contracts.Assignment contractRequest=null;
		
		iPlants=gcPlantsManagementRequest.getPlantMng().getPlantCount();
		
		for(i=0; i<iPlants; i++){
			plantData = new CenShpGcPlantMngData();
			plantRequest=gcPlantsManagementRequest.getPlantMng().getPlant(i);
			// A field is copied only when present and not equal to the empty string; otherwise the
			// holder keeps its default and that field's IsNull flag stays true.
			if (plantRequest.getPlantId()!=null && plantRequest.getPlantId().equals("")==false)
				plantData.setPlantId(plantRequest.getPlantId());			
			if (plantRequest.getPlantCode()!=null && plantRequest.getPlantCode().equals("")==false)
				plantData.setPlantCode(plantRequest.getPlantCode());			
			if (plantRequest.getPlantDesc()!=null && plantRequest.getPlantDesc().equals("")==false)
				plantData.setPlantDesc(plantRequest.getPlantDesc());			
			if (plantRequest.getOptimistLock()!=null && plantRequest.getOptimistLock().equals("")==false)
				plantData.setOptimistLock(plantRequest.getOptimistLock());		
			vPlants.add(plantData);
		}
		setPlantList(vPlants);
		
		iContracts=gcPlantsManagementRequest.getContracts().getAssignmentCount();
		
		for(j=0; j<iContracts; j++){
			contractData = new CenShpGcContractData();
			contractRequest=gcPlantsManagementRequest.getContracts().getAssignment(j);
			if (contractRequest.getAssingId()!=null && contractRequest.getAssingId().equals("")==false)
				contractData.setAssignmentId(contractRequest.getAssingId());
			if (contractRequest.getPlantId()!=null && contractRequest.getPlantId().equals("")==false)
				contractData.setPlantId(contractRequest.getPlantId());
			if (contractRequest.getContract()!=null && contractRequest.getContract().equals("")==false)
				contractData.setContract(contractRequest.getContract());
			// Timestamp.valueOf throws IllegalArgumentException for text it cannot parse; nothing
			// here catches it, so one bad date aborts the whole construction.
			if (contractRequest.getInitialDate()!=null && contractRequest.getInitialDate().equals("")==false)
				contractData.setInitialDate(Timestamp.valueOf(contractRequest.getInitialDate()));
			if (contractRequest.getFinalDate()!=null && contractRequest.getFinalDate().equals("")==false)
				contractData.setFinalDate(Timestamp.valueOf(contractRequest.getFinalDate()));
			if (contractRequest.getClient()!=null && contractRequest.getClient().equals("")==false)
				contractData.setClient(contractRequest.getClient());
			if (contractRequest.getOptimistLock()!=null && contractRequest.getOptimistLock().equals("")==false)
				contractData.setOptimistLock(contractRequest.getOptimistLock());		
			// Every assignment is added, even one whose fields were all skipped, so the Vector
			// size equals getAssignmentCount.
			vContracts.add(contractData);
		}
		setContractList(vContracts);
	}
	
	/**
	 * A null argument is ignored rather than clearing the list; use initPlantList to reset.
	 */
	public void setPlantList(Vector vData){
		if(vData!=null){
			_vPlantList=vData;
			_bPlantListNull=false;
		}
	}
	
	public void setContractList(Vector vData){
		if(vData!=null){
			_vContractList = vData;
			_bContractListNull=false;
		}
	}
	public Vector getPlantList(){
		return _vPlantList;
	}
	
	public Vector getContractList(){
		return _vContractList;
	}
	
	/**
	 * True when no list has been set since construction or the last reset; an empty Vector still
	 * counts as set.
	 */
	public boolean getPlantListIsNull(){
		return _bPlantListNull;
	}
	
	public boolean getContractListIsNull(){
		return _bContractListNull;
	}
	
	public void initPlantList(){
		_vPlantList = null;
		_bPlantListNull =true;
	}
	
	public void initContractList(){
		_vContractList = null;
		_bContractListNull =true;
	}
	
	/**
	 * Drops both Vector references; the holders inside those Vectors are not changed.
	 */
	public void initAll(){
		_vPlantList = null;
		_bPlantListNull =true;
		_vContractList = null;
		_bContractListNull =true;
	}

	/**
	 * Per-plant holder. It is a non-static inner class, so an instance can only be created through
	 * an enclosing CenShpGcPlantsData.
	 */
	public class CenShpGcPlantMngData {
		private  long _lPlantId=0;
		private boolean _bPlantIdNull=true;
		private String _szPlantCode =null;
		private boolean _bPlantCodeNull=true;
		private String _szPlantDesc=null;
		private boolean _bPlantDescNull=true;
		private long _lOptimistLock=0;
		private boolean _bOptimistLockNull=true;
			
		
		/**
		 * The long setters always mark their field as set, so passing 0 here makes
		 * getPlantIdIsNull return false.
		 */
		public void setPlantId(long lData){
			_lPlantId = lData;
			_bPlantIdNull=false;
		}
		/**
		 * A null argument is ignored, keeping the previous value and flag.
		 */
		public void setPlantCode(String szData){
			if (szData != null) {
				_szPlantCode = szData;
				_bPlantCodeNull=false;
			}
		}
		public void setPlantDesc(String szData){
			if (szData != null){
				_szPlantDesc = szData;
				_bPlantDescNull=false;
			}
		}
		public void setOptimistLock(long lData){
			_lOptimistLock = lData;
			_bOptimistLockNull=false;
		}
		/**
		 * Returns 0 while unset; check getPlantIdIsNull to tell that apart from a real id of 0.
		 */
		public long getPlantId(){
			return _lPlantId;
		}
		public String getPlantCode(){
			return _szPlantCode;
		}
		public String getPlantDesc(){
			return _szPlantDesc;
		}
		public long getOptimistLock(){
			return _lOptimistLock;
		}
		public boolean getPlantIdIsNull(){
			return _bPlantIdNull;
		}
		public boolean getPlantCodeIsNull(){
			return _bPlantCodeNull;
		}
		public boolean getPlantDescIsNull(){
			return _bPlantDescNull;
		}
		public boolean getOptimistLockIsNull(){
			return _bOptimistLockNull;
		}
		public void initPlantId(){
			_lPlantId = 0;
			_bPlantIdNull=true;
		}
		public void initPlantCode(){
			_szPlantCode=null;
			_bPlantCodeNull=true;
		}
		public void initPlantDesc(){
			_szPlantDesc=null;
			_bPlantDescNull=true;
		}
		public void initOptimistLock(){
			_lOptimistLock = 0;
			_bOptimistLockNull=true;
		}
		/**
		 * Same effect as calling the four init methods.
		 */
		public void initAll(){
			_lPlantId=0;
			_szPlantCode=null;
			_szPlantDesc=null;
			_lOptimistLock=0;
			_bPlantIdNull=true;
			_bPlantCodeNull=true;
			_bPlantDescNull=true;
			_bOptimistLockNull=true;
		}
	}
	
	/**
	 * Per-assignment holder with the same value-and-flag pairing. The String and Timestamp setters
	 * ignore null, while the long setters always mark their field as set.
	 */
	public class CenShpGcContractData {
		private long _lAssignmentId=0;
		private boolean _bAssignmentIdNull=true;
		private long _lPlantId=0;
		private boolean _bPlantIdNull=true;
		private String _szContract=null;
		private boolean _bContractNull=true;
		private Timestamp _tsInitialDate=null;
		private boolean _bInitialDateNull=true;
		private Timestamp _tsFinalDate=null;
		private boolean _bFinalDateNull=true;
		private long _lClient=0;
		private boolean _bClientNull=true;
		private long _lOptimistLock=0;
		private boolean _bOptimistLockNull=true;
		
		public void setAssignmentId(long lData){
			_lAssignmentId = lData;
			_bAssignmentIdNull=false;
		}
		public void setPlantId(long lData){
			_lPlantId = lData;
			_bPlantIdNull=false;
		}
		public void setContract(String szData){
			if (szData != null) {
				_szContract = szData;
				_bContractNull=false;
			}
		}
		/**
		 * Keeps the given Timestamp by reference, so a caller that later calls setTime on it
		 * changes this holder's value too.
		 */
		public void setInitialDate(Timestamp tsData){
			if (tsData != null) {
				_tsInitialDate = tsData;
				_bInitialDateNull=false;
			}
		}
		public void setFinalDate(Timestamp tsData){
			if (tsData != null) {
				_tsFinalDate = tsData;
				_bFinalDateNull=false;
			}
		}		
		public void setClient(long lData){
			_lClient = lData;
			_bClientNull=false;
		}		
		public void setOptimistLock(long lData){
			_lOptimistLock = lData;
			_bOptimistLockNull=false;
		}
		public long getAssignmentId(){
			return _lAssignmentId;
		}
		public long getPlantId(){
			return _lPlantId;
		}
		public String getContract(){
			return _szContract;
		}
		public Timestamp getInitialDate(){
			return _tsInitialDate;
		}
		public Timestamp getFinalDate(){
			return _tsFinalDate;
		}
		public long getClient(){
			return _lClient;
		}
		public long getOptimistLock(){
			return _lOptimistLock;
		}
		public boolean getAssignmentIdIsNull(){
			return _bAssignmentIdNull;
		}
		public boolean getPlantIdIsNull(){
			return _bPlantIdNull;
		}
		public boolean getContractIsNull(){
			return _bContractNull;
		}
		public boolean getInitialDateIsNull(){
			return _bInitialDateNull;
		}
		public boolean getFinalDateIsNull(){
			return _bFinalDateNull;
		}
		public boolean getClientIsNull(){
			return _bClientNull;
		}
		public boolean getOptimistLockIsNull(){
			return _bOptimistLockNull;
		}
		public void initAssignmentId(){
			_lAssignmentId = 0;
			_bAssignmentIdNull=true;
		}
		public void initPlantId(){
			_lPlantId = 0;
			_bPlantIdNull=true;
		}
		public void initContract(){
			_szContract=null;
			_bContractNull=true;
		}
		public void initInitialDate(){
			_tsInitialDate=null;
			_bInitialDateNull=true;
		}
		public void initFinalDate(){
			_tsFinalDate=null;
			_bFinalDateNull=true;
		}
		public void initClient(){
			_lClient=0;
			_bClientNull=true;
		}
		public void initOptimistLock(){
			_lOptimistLock = 0;
			_bOptimistLockNull=true;
		}
		/**
		 * Same effect as calling all seven init methods.
		 */
		public void initAll(){
			_lAssignmentId=0;
			_lPlantId=0;
			_szContract=null;
			_tsInitialDate=null;
			_tsFinalDate=null;
			_lClient=0;
			_lOptimistLock=0;
			_bAssignmentIdNull=true;
			_bPlantIdNull=true;
			_bContractNull=true;
			_bInitialDateNull=true;
			_bFinalDateNull=true;
			_bClientNull=true;
			_bOptimistLockNull=true;
		}
	}
}
