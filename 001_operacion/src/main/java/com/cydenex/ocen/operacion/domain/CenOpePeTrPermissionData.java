/*
 * Holds one permission record as pairs of a value and a boolean flag that records whether the
 * value has been set, plus three nested record types for the permission's actions, OT entries and
 * insulate entries. The request-based constructor copies each non-empty string from a
 * create/modify request, turning numeric strings into longs and date strings into Timestamps. It
 * then builds one nested object per list item and stores the three resulting Vectors. Setters
 * store a value and mark it set, init methods return a value to zero or null and mark it unset,
 * and initAll does that for every pair. Readers use the IsNull accessors to tell an unset field
 * from a real zero.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.servlets.ICenOpePeTrCreateModifyPermissionRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

public class CenOpePeTrPermissionData 
{
	/**
	 * The request constructor reassigns these three fields on every loop pass, so afterwards each
	 * points at the last nested object it built for that list, or stays null when the list had no
	 * items; the matching getters return exactly that object.
	 */
	private CenOpePeTrPermissionActionsData permissionActionsData = null;
	private CenOpePeTrPermissionOTData permissionOtData = null;
	private CenOpePeTrPermissionInsulateData permissionInsulateData = null;

	/**
	 * Every value field is paired with a flag: the flag is true while the value is unset, so a
	 * stored 0 or null can be told apart from "never given". Any new field should follow the same
	 * value/flag pattern in the constructor, setter, getter, IsNull accessor, init method and
	 * initAll.
	 */
	private long		_lIdPermission;
	private boolean		_bIdPermissionNull;
	private String		_szCodPermission;
	private boolean		_bCodPermissionNull;
	private long		_lIdElement;
	private boolean		_bIdElementNull;
	private long		_lState;
	private boolean		_bStateNull;
	private long		_lType;
	private boolean		_bTypeNull;
	private String		_szGroup;
	private boolean		_bGroupNull;
	private String		_szStructure;
	private boolean		_bStructureNull;
	private long		_lVersion;
	private boolean		_bVersionNull;
	private long		_lInsulateVal;
	private boolean		_bInsulateValNull;
	private String		_szService;
	private boolean		_bServiceNull;
	private String		_szApplicant;
	private boolean		_bApplicantNull;
	private String		_szResponsible;
	private boolean		_bResponsibleNull;
	private String		_szAgent;
	private boolean		_bAgentNull;
	private String		_szAuthorize;
	private boolean		_bAuthorizeNull;
	private String		_szPermissionDesc;
	private boolean		_bPermissionDescNull;
	private String		_szObservations;
	private boolean		_bObservationsNull;
	private Timestamp	_tsInitialDate;
	private boolean		_bInitialDateNull;
	private Timestamp	_tsFinalDate;
	private boolean		_bFinalDateNull;
	private Timestamp	_tsRequestDate;
	private boolean		_bRequestDateNull;
	private String		_szBook;
	private boolean		_bBookNull;
	private String		_szDanger;
	private boolean		_bDangerNull;
	private String		_szComment;
	private boolean		_bCommentNull;
	private long		_lOt;
	private boolean		_bOtNull;
	private long		_lOptimistLock;
	private boolean		_bOptimistLockNull;
	private Vector		_vPermissionActionsList;
	private boolean		_bPermissionActionsListNull;
	private Vector		_vPermissionOtList;
	private boolean		_bPermissionOtListNull;
	private Vector		_vPermissionInsulateList;
	private boolean		_bPermissionInsulateListNull;

	/**
	 * Leaves every numeric value at 0, every reference at null and every flag true, which is the
	 * same state initAll produces.
	 */
	public CenOpePeTrPermissionData()
	{
		_lIdPermission = 0;
		_bIdPermissionNull = true;
		_szCodPermission=null;
		_bCodPermissionNull = true;
		_lIdElement = 0;
		_bIdElementNull = true;
		_lState = 0;
		_bStateNull = true;
		_lType = 0;
		_bTypeNull = true;
		_szGroup=null;
		_bGroupNull = true;
		_szStructure=null;
		_bStructureNull = true;
		_lVersion = 0;
		_bVersionNull = true;
		_lInsulateVal = 0;
		_bInsulateValNull = true;
		_szService=null;
		_bServiceNull = true;
		_szApplicant=null;
		_bApplicantNull = true;
		_szResponsible=null;
		_bResponsibleNull = true;
		_szAgent=null;
		_bAgentNull = true;
		_szAuthorize=null;
		_bAuthorizeNull = true;
		_szPermissionDesc=null;
		_bPermissionDescNull = true;
		_szObservations=null;
		_bObservationsNull = true;
		_tsInitialDate=null;
		_bInitialDateNull = true;
		_tsFinalDate=null;
		_bFinalDateNull = true;
		_tsRequestDate=null;
		_bRequestDateNull = true;
		_szBook=null;
		_bBookNull = true;
		_szDanger=null;
		_bDangerNull = true;
		_szComment=null;
		_bCommentNull = true;
		_lOt = 0;
		_bOtNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_vPermissionActionsList = null;
		_bPermissionActionsListNull = true;
		_vPermissionOtList = null;
		_bPermissionOtListNull = true;
		_vPermissionInsulateList = null;
		_bPermissionInsulateListNull = true;
	}
	
	public CenOpePeTrPermissionActionsData getPermissionActionsData() 
	{
		return permissionActionsData;
	}
	
	public CenOpePeTrPermissionOTData getPermissionOtData() 
	{
		return permissionOtData;
	}
	
	public CenOpePeTrPermissionInsulateData getPermissionInsulateData() 
	{
		return permissionInsulateData;
	}

	/**
	 * The request must supply its action, OT and insulate lists, because their item counts are
	 * read without a null check. A numeric field holding non-digits makes new Long throw
	 * NumberFormatException, and a badly formatted date makes Timestamp.valueOf throw
	 * IllegalArgumentException; neither is turned into InvalidRequest here.
	 */
	public CenOpePeTrPermissionData(ICenOpePeTrCreateModifyPermissionRequest createPermissionRequest) 
		throws InvalidRequest 
	{
		// Runs the default constructor first so that every field the request leaves out stays
		// flagged as null.
		this();
		Vector vActions = new Vector();
		int iActions = 0;
		Vector vOt = new Vector();
		Vector vInsulate = new Vector();
		int iOt = 0;
		int iInsulate = 0;
		
		ICenOpePeTrCreateModifyPermissionRequest.Permission permissionRequest = createPermissionRequest.getPermission();
		ICenOpePeTrCreateModifyPermissionRequest.Permission.ActionList actionList = permissionRequest.getActionList();
		ICenOpePeTrCreateModifyPermissionRequest.Permission.ActionList.ItemAction itemAction = null;
        ICenOpePeTrCreateModifyPermissionRequest.Permission.OtList otList = permissionRequest.getOtList();
        ICenOpePeTrCreateModifyPermissionRequest.Permission.OtList.ItemOt itemOt = null;
        ICenOpePeTrCreateModifyPermissionRequest.Permission.InsulateList insulateList = permissionRequest.getInsulateList();
        ICenOpePeTrCreateModifyPermissionRequest.Permission.InsulateList.ItemInsulate itemInsulate = null;
                
		// A field sent as null or as an empty string counts as absent. For example, a permission
		// id of "42" becomes 42 with its flag cleared, while "" leaves the value at 0 with its
		// flag still true.
		if((permissionRequest.getPermissionId()!= null) && (!permissionRequest.getPermissionId().equals("")))
			setIdPermission(new Long(permissionRequest.getPermissionId()).longValue());
		if((permissionRequest.getPermissionCode()!= null) && (!permissionRequest.getPermissionCode().equals("")))
			setCodPermission(permissionRequest.getPermissionCode());
		if((permissionRequest.getGroup()!= null) && (!permissionRequest.getGroup().equals("")))
			setGroup(permissionRequest.getGroup());
		if((permissionRequest.getStructure()!= null) && (!permissionRequest.getStructure().equals("")))
			setStructure(permissionRequest.getStructure());
		if((permissionRequest.getElementId()!= null) && (!permissionRequest.getElementId().equals("")))
			setIdElement(new Long(permissionRequest.getElementId()).longValue());
		if((permissionRequest.getPermissionDesc()!= null) && (!permissionRequest.getPermissionDesc().equals("")))
			setPermissionDesc(permissionRequest.getPermissionDesc());
		if((permissionRequest.getPermissionType()!= null) && (!permissionRequest.getPermissionType().equals("")))
			setType(new Long(permissionRequest.getPermissionType()).longValue());
		if((permissionRequest.getService() != null) && (!permissionRequest.getService().equals("")))
			setService(permissionRequest.getService());
		if((permissionRequest.getApplicant() != null) && (!permissionRequest.getApplicant().equals("")))
			setApplicant(permissionRequest.getApplicant());
		if((permissionRequest.getResponsible() != null) && (!permissionRequest.getResponsible().equals("")))
			setResponsible(permissionRequest.getResponsible());
		if((permissionRequest.getAgentP() != null) && (!permissionRequest.getAgentP().equals("")))
			setAgent(permissionRequest.getAgentP());
		if((permissionRequest.getAuthorize() != null) && (!permissionRequest.getAuthorize().equals("")))
			setAuthorize(permissionRequest.getAuthorize());
		// The request's reason value is what fills observations; no other request field feeds it.
		if((permissionRequest.getReasonP() != null) && (!permissionRequest.getReasonP().equals("")))
			setObservations(permissionRequest.getReasonP());
		// Timestamp.valueOf only accepts the JDBC form year-month-day hours:minutes:seconds with
		// optional fractional seconds, so a date with only a day part or any other layout is
		// rejected.
		if((permissionRequest.getInitialDate() != null) && (!permissionRequest.getInitialDate().equals("")))
			setInitialDate(Timestamp.valueOf(permissionRequest.getInitialDate()));
		if((permissionRequest.getFinalDate() != null) && (!permissionRequest.getFinalDate().equals("")))
			setFinalDate(Timestamp.valueOf(permissionRequest.getFinalDate()));
		if((permissionRequest.getFBook() != null) && (!permissionRequest.getFBook().equals("")))
			setBook(permissionRequest.getFBook());
		if((permissionRequest.getFDanger() != null) && (!permissionRequest.getFDanger().equals("")))
			setDanger(permissionRequest.getFDanger());
		if((permissionRequest.getComment() != null) && (!permissionRequest.getComment().equals("")))
			setComment(permissionRequest.getComment());
		// The OT number and the optimistic lock value go through the same parse-if-non-empty rule
		// as the ids above.
		if((permissionRequest.getOt()!= null) && (!permissionRequest.getOt().equals("")))
			setOt(new Long(permissionRequest.getOt()).longValue());
		if((permissionRequest.getOptimistLock()!= null) && (!permissionRequest.getOptimistLock().equals("")))
			setOptimistLock(new Long(permissionRequest.getOptimistLock()).longValue());
		
		// Each action item gets a fresh object. Its id and type are copied only when the item
		// reports them as present, so missing ones keep their null flags. Description and order
		// are always copied, so their flags are always cleared, even when the description is null.
		iActions = actionList.getItemActionCount();
		for (int i = 0; i < iActions; i++) 
		{
			permissionActionsData = new CenOpePeTrPermissionActionsData();
			itemAction = actionList.getItemAction(i);
			if (itemAction.existsActionId())
				permissionActionsData.setIdAction(itemAction.getActionId());
			if (itemAction.existsActionType())
				permissionActionsData.setIdTypeAcc(itemAction.getActionType());
			permissionActionsData.setActionDesc(itemAction.getActionDesc());
			
			// The stored order comes from the item itself, not from the loop index. Three items
			// with orders 5, 1 and 3 keep those numbers in a Vector whose element order is still
			// the request's item order.
			permissionActionsData.setPermissionOrder(itemAction.getActionOrder());
			vActions.addElement(permissionActionsData);
		}
		// The Vector is stored even when it is empty, so its list flag is cleared. After
		// construction an empty request list shows up as a zero-length Vector rather than a null
		// one.
		setPermissionActionsList(vActions);
		
		// Every OT item is copied with its id unconditionally, so each OT object built here has
		// its id flag cleared.
		iOt = otList.getItemOtCount();
		for (int i = 0; i < iOt; i++) 
		{
			permissionOtData = new CenOpePeTrPermissionOTData();
			itemOt = otList.getItemOt(i);
			permissionOtData.setIdOt(itemOt.getOtId());
			vOt.addElement(permissionOtData);
		}
		setPermissionOtList(vOt);
		
		// Each insulate item has all of its fields copied without presence checks, so every flag
		// except possibly the replacement one ends up cleared, even when the copied string is
		// null.
		iInsulate = insulateList.getItemInsulateCount();
		for (int j = 0; j < iInsulate; j++) 
		{
			permissionInsulateData = new CenOpePeTrPermissionInsulateData();
			itemInsulate = insulateList.getItemInsulate(j);
			permissionInsulateData.setIdAislaGen(itemInsulate.getIdAislaGen());
			permissionInsulateData.setIdElement(itemInsulate.getElement());
			permissionInsulateData.setIdEstado(itemInsulate.getStatusIns());
			permissionInsulateData.setLibro(itemInsulate.getBook());
			permissionInsulateData.setPosCon(itemInsulate.getConnectionPosition());
			permissionInsulateData.setPosDesCon(itemInsulate.getDisconnectionPosition());
			// Each insulate item must carry a replacement date, because its getTime is called
			// before the value reaches setReposicionDate's null check. Building the Timestamp from
			// milliseconds keeps precision only down to the millisecond.
			permissionInsulateData.setReposicionDate(new Timestamp(itemInsulate.getEmrgReplacement().getTime()));
			permissionInsulateData.setTrabajo(itemInsulate.getWork());
			vInsulate.addElement(permissionInsulateData);
		}
		setPermissionInsulateList(vInsulate);
	}

	/**
	 * The long setters accept any value, including 0 and negative numbers, and always mark the
	 * field as set.
	 */
	public void setIdPermission(long lData)
	{
		_lIdPermission = lData;
		_bIdPermissionNull = false;
	}
	/**
	 * The string setters ignore null: passing null keeps the previous value and flag rather than
	 * clearing them. Use the matching init method to return a field to the unset state.
	 */
	public void setCodPermission(String szData)
	{
		if (szData!= null)
		{
			_szCodPermission = szData;
			_bCodPermissionNull = false;
		}
	}
	public void setIdElement(long lData)
	{
		_lIdElement = lData;
		_bIdElementNull = false;
	}
	public void setState(long lData)
	{
		_lState = lData;
		_bStateNull = false;
	}
	public void setType(long lData)
	{
		_lType = lData;
		_bTypeNull = false;
	}
	public void setGroup(String szData)
	{
		if (szData!= null)
		{
			_szGroup = szData;
			_bGroupNull = false;
		}
	}
	public void setStructure(String szData)
	{
		if (szData!= null)
		{
			_szStructure = szData;
			_bStructureNull = false;
		}
	}
	public void setVersion(long lData)
	{
		_lVersion = lData;
		_bVersionNull = false;
	}
	public void setInsulateVal(long lData)
	{
		_lInsulateVal = lData;
		_bInsulateValNull = false;
	}
	public void setService(String szData)
	{
		if (szData!= null)
		{
			_szService = szData;
			_bServiceNull = false;
		}
	}
	public void setApplicant(String szData)
	{
		if (szData!= null)
		{
			_szApplicant = szData;
			_bApplicantNull = false;
		}
	}
	public void setResponsible(String szData)
	{
		if (szData!= null)
		{
			_szResponsible = szData;
			_bResponsibleNull = false;
		}
	}
	public void setAgent(String szData)
	{
		if (szData!= null)
		{
			_szAgent = szData;
			_bAgentNull = false;
		}
	}
	public void setAuthorize(String szData)
	{
		if (szData!= null)
		{
			_szAuthorize = szData;
			_bAuthorizeNull = false;
		}
	}
	public void setPermissionDesc(String szData)
	{
		if (szData!= null)
		{
			_szPermissionDesc = szData;
			_bPermissionDescNull = false;
		}
	}
	public void setObservations(String szData)
	{
		if (szData!= null)
		{
			_szObservations = szData;
			_bObservationsNull = false;
		}
	}
	/**
	 * The Timestamp setters have the same rule: null is ignored, so a date can only be cleared
	 * through initInitialDate, initFinalDate or initRequestDate.
	 */
	public void setInitialDate(Timestamp tsData)
	{
		if (tsData!= null)
		{
			_tsInitialDate = tsData;
			_bInitialDateNull = false;
		}
	}
	public void setFinalDate(Timestamp tsData)
	{
		if (tsData!= null)
		{
			_tsFinalDate = tsData;
			_bFinalDateNull = false;
		}
	}
	public void setRequestDate(Timestamp tsData)
	{
		if (tsData!= null)
		{
			_tsRequestDate = tsData;
			_bRequestDateNull = false;
		}
	}
	public void setBook(String szData)
	{
		if (szData!= null)
		{
			_szBook = szData;
			_bBookNull = false;
		}
	}
	public void setDanger(String szData)
	{
		if (szData!= null)
		{
			_szDanger = szData;
			_bDangerNull = false;
		}
	}
	public void setComment(String szData)
	{
		if (szData!= null)
		{
			_szComment = szData;
			_bCommentNull = false;
		}
	}
	public void setOt(long lData)
	{
		_lOt = lData;
		_bOtNull = false;
	}
	public void setOptimistLock(long lData)
	{
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}
	/**
	 * The Vector is stored by reference, so later changes the caller makes to it show through this
	 * object. A null argument is ignored, like the string setters.
	 */
	public void setPermissionActionsList(Vector vData)
	{
		if (vData!= null)
		{
			_vPermissionActionsList = vData;
			_bPermissionActionsListNull = false;
		}
	}
	public void setPermissionOtList(Vector vData)
	{
		if (vData!= null)
		{
			_vPermissionOtList = vData;
			_bPermissionOtListNull = false;
		}
	}
	public void setPermissionInsulateList(Vector vData)
	{
		if (vData!= null)
		{
			_vPermissionInsulateList = vData;
			_bPermissionInsulateListNull = false;
		}
	}
	/**
	 * Numeric getters return 0 for an unset field, so callers should check the matching IsNull
	 * accessor before trusting a 0.
	 */
	public long getIdPermission()
	{
		return _lIdPermission;
	}
	/**
	 * Reference getters return null when the field has never been set, or when it was set and
	 * later reset by its init method or initAll.
	 */
	public String getCodPermission()
	{
		return _szCodPermission;
	}
	public long getIdElement()
	{
		return _lIdElement;
	}
	public long getState()
	{
		return _lState;
	}
	public long getType()
	{
		return _lType;
	}
	public String getGroup()
	{
		return _szGroup;
	}
	public String getStructure()
	{
		return _szStructure;
	}
	public long getVersion()
	{
		return _lVersion;
	}
	public long getInsulateVal()
	{
		return _lInsulateVal;
	}
	public String getService()
	{
		return _szService;
	}
	public String getApplicant()
	{
		return _szApplicant;
	}
	public String getResponsible()
	{
		return _szResponsible;
	}
	public String getAgent()
	{
		return _szAgent;
	}
	public String getAuthorize()
	{
		return _szAuthorize;
	}
	public String getPermissionDesc()
	{
		return _szPermissionDesc;
	}
	public String getObservations()
	{
		return _szObservations;
	}
	public Timestamp getInitialDate()
	{
		return _tsInitialDate;
	}
	public Timestamp getFinalDate()
	{
		return _tsFinalDate;
	}
	public Timestamp getRequestDate()
	{
		return _tsRequestDate;
	}
	public String getBook()
	{
		return _szBook;
	}
	public String getDanger()
	{
		return _szDanger;
	}
	public String getComment()
	{
		return _szComment;
	}
	public long getOt()
	{
		return _lOt;
	}
	public long getOptimistLock()
	{
		return _lOptimistLock;
	}
	public Vector getPermissionActionsList()
	{
		return _vPermissionActionsList;
	}
	public Vector getPermissionOtList()
	{
		return _vPermissionOtList;
	}
	public Vector getPermissionInsulateList()
	{
		return _vPermissionInsulateList;
	}
	/**
	 * Each accessor returns the flag for its field: true means the field was never set or has been
	 * reset since, false means a setter stored a value.
	 */
	public boolean getIdPermissionIsNull(){return _bIdPermissionNull;}
	public boolean getCodPermissionIsNull(){return _bCodPermissionNull;}
	public boolean getIdElementIsNull(){return _bIdElementNull;}
	public boolean getStateIsNull(){return _bStateNull;}
	public boolean getTypeIsNull(){return _bTypeNull;}
	public boolean getGroupIsNull(){return _bGroupNull;}
	public boolean getStructureIsNull(){return _bStructureNull;}
	public boolean getVersionIsNull(){return _bVersionNull;}
	public boolean getInsulateValIsNull(){return _bInsulateValNull;}
	public boolean getServiceIsNull(){return _bServiceNull;}
	public boolean getApplicantIsNull(){return _bApplicantNull;}
	public boolean getResponsibleIsNull(){return _bResponsibleNull;}
	public boolean getAgentIsNull(){return _bAgentNull;}
	public boolean getAuthorizeIsNull(){return _bAuthorizeNull;}
	public boolean getPermissionDescIsNull(){return _bPermissionDescNull;}
	public boolean getObservationsIsNull(){return _bObservationsNull;}
	public boolean getInitialDateIsNull(){return _bInitialDateNull;}
	public boolean getFinalDateIsNull(){return _bFinalDateNull;}
	public boolean getRequestDateIsNull(){return _bRequestDateNull;}
	public boolean getBookIsNull(){return _bBookNull;}
	public boolean getDangerIsNull(){return _bDangerNull;}
	public boolean getCommentIsNull(){return _bCommentNull;}
	public boolean getOtIsNull(){return _bOtNull;}
	public boolean getOptimistLockIsNull(){return _bOptimistLockNull;}
	public boolean getPermissionActionsListIsNull(){return _bPermissionActionsListNull;}
	public boolean getPermissionOtListIsNull(){return _bPermissionOtListNull;}

	/**
	 * Each init method puts its field back to the default-constructor state: the value becomes 0
	 * or null and the flag becomes true.
	 */
	public void initIdPermission()
	{
		_lIdPermission = 0;
		_bIdPermissionNull = true;
	}
	public void initCodPermission()
	{
		_szCodPermission=null;
		_bCodPermissionNull = true;
	}
	public void initIdElement()
	{
		_lIdElement = 0;
		_bIdElementNull = true;
	}
	public void initState()
	{
		_lState = 0;
		_bStateNull = true;
	}
	public void initType()
	{
		_lType = 0;
		_bTypeNull = true;
	}
	public void initGroup()
	{
		_szGroup=null;
		_bGroupNull = true;
	}
	public void initStructure()
	{
		_szStructure=null;
		_bStructureNull = true;
	}
	public void initVersion()
	{
		_lVersion = 0;
		_bVersionNull = true;
	}
	public void initInsulateVal()
	{
		_lInsulateVal = 0;
		_bInsulateValNull = true;
	}
	public void initService()
	{
		_szService=null;
		_bServiceNull = true;
	}
	public void initApplicant()
	{
		_szApplicant=null;
		_bApplicantNull = true;
	}
	public void initResponsible()
	{
		_szResponsible=null;
		_bResponsibleNull = true;
	}
	public void initAgent()
	{
		_szAgent=null;
		_bAgentNull = true;
	}
	public void initAuthorize()
	{
		_szAuthorize=null;
		_bAuthorizeNull = true;
	}
	public void initPermissionDesc()
	{
		_szPermissionDesc=null;
		_bPermissionDescNull = true;
	}
	public void initObservations()
	{
		_szObservations=null;
		_bObservationsNull = true;
	}
	public void initInitialDate()
	{
		_tsInitialDate=null;
		_bInitialDateNull = true;
	}
	public void initFinalDate()
	{
		_tsFinalDate=null;
		_bFinalDateNull = true;
	}
	public void initRequestDate()
	{
		_tsRequestDate=null;
		_bRequestDateNull = true;
	}
	public void initBook()
	{
		_szBook=null;
		_bBookNull = true;
	}
	public void initDanger()
	{
		_szDanger=null;
		_bDangerNull = true;
	}
	public void initComment()
	{
		_szComment=null;
		_bCommentNull = true;
	}
	public void initOt()
	{
		_lOt = 0;
		_bOtNull = true;
	}
	public void initOptimistLock()
	{
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}
	public void initPermissionActionsList()
	{
		_vPermissionActionsList = null;
		_bPermissionActionsListNull = true;
	}
	public void initPermissionOtList()
	{
		_vPermissionOtList = null;
		_bPermissionOtListNull = true;
	}
	/**
	 * Resets every value/flag pair, including the insulate list, to the default-constructor state.
	 * The three last-built nested-object fields are not touched and keep whatever the request
	 * constructor left in them.
	 */
	public void initAll()
	{
		_lIdPermission = 0;
		_bIdPermissionNull = true;
		_szCodPermission=null;
		_bCodPermissionNull = true;
		_lIdElement = 0;
		_bIdElementNull = true;
		_lState = 0;
		_bStateNull = true;
		_lType = 0;
		_bTypeNull = true;
		_szGroup=null;
		_bGroupNull = true;
		_szStructure=null;
		_bStructureNull = true;
		_lVersion = 0;
		_bVersionNull = true;
		_lInsulateVal = 0;
		_bInsulateValNull = true;
		_szService=null;
		_bServiceNull = true;
		_szApplicant=null;
		_bApplicantNull = true;
		_szResponsible=null;
		_bResponsibleNull = true;
		_szAgent=null;
		_bAgentNull = true;
		_szAuthorize=null;
		_bAuthorizeNull = true;
		_szPermissionDesc=null;
		_bPermissionDescNull = true;
		_szObservations=null;
		_bObservationsNull = true;
		_tsInitialDate=null;
		_bInitialDateNull = true;
		_tsFinalDate=null;
		_bFinalDateNull = true;
		_tsRequestDate=null;
		_bRequestDateNull = true;
		_szBook=null;
		_bBookNull = true;
		_szDanger=null;
		_bDangerNull = true;
		_szComment=null;
		_bCommentNull = true;
		_lOt = 0;
		_bOtNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_vPermissionActionsList = null;
		_bPermissionActionsListNull = true;
		_vPermissionOtList = null;
		_bPermissionOtListNull = true;
		_vPermissionInsulateList = null;
		_bPermissionInsulateListNull = true;
	}
	
	/**
	 * An inner (non-static) class, so each instance is tied to an enclosing permission object.
	 * Code outside this class must create one through an existing permission instance. Holds one
	 * action row with the same value/flag pairing as the outer class.
	 */
	public class CenOpePeTrPermissionActionsData 
	{
		private long		_lIdAction;
		private boolean		_bIdActionNull;
		private int			_iPermissionOrder;
		private boolean		_bPermissionOrderNull;
		private String		_strActionDesc;
		private boolean 	_bActionDescNull;
		private long		_lIdTypeAcc;
		private boolean		_bIdTypeAccNull;

		public CenOpePeTrPermissionActionsData()
		{
			_lIdAction = 0;
			_bIdActionNull = true;
			_iPermissionOrder = 0;
			_bPermissionOrderNull = true;
			_strActionDesc=null;
			_bActionDescNull = true;
			_lIdTypeAcc=0;
			_bIdTypeAccNull = true;
		}

		public void setIdAction(long lData)
		{
			_lIdAction = lData;
			_bIdActionNull = false;
		}
		public void setPermissionOrder(int iData)
		{
			_iPermissionOrder = iData;
			_bPermissionOrderNull = false;
		}
		/**
		 * Unlike the outer string setters, this stores null too and still clears the flag, so a
		 * null description counts as set.
		 */
		public void setActionDesc(String strData)
		{
			_strActionDesc = strData;
			_bActionDescNull = false;
		}
		public void setIdTypeAcc(long lData)
		{
			_lIdTypeAcc = lData;
			_bIdTypeAccNull = false;
		}
		public long getIdAction()
		{
			return _lIdAction;
		}
		public int getPermissionOrder()
		{
			return _iPermissionOrder;
		}
		public String getActionDesc()
		{
			return _strActionDesc;
		}
		public long getIdTypeAcc()
		{
			return _lIdTypeAcc;
		}
		/**
		 * These accessors report each action field's flag; the request constructor always clears
		 * the order and description flags, while the id and type flags depend on what the item
		 * supplied.
		 */
		public boolean getPermissionOrderIsNull(){return _bPermissionOrderNull;}
		public boolean getIdActionIsNull(){return _bIdActionNull;}
		public boolean getStrActionDescIsNull(){return _bActionDescNull;}
		public boolean getIdTypeAccIsNull(){return _bIdTypeAccNull;}

		/**
		 * Each init method resets one action field to 0 or null and marks it unset.
		 */
		public void initIdAction()
		{
			_lIdAction = 0;
			_bIdActionNull = true;
		}
		public void initPermissionOrder()
		{
			_iPermissionOrder = 0;
			_bPermissionOrderNull = true;
		}
		public void initActionDesc()
		{
			_strActionDesc=null;
			_bActionDescNull = true;
		}
		public void initIdTypeAcc()
		{
			_lIdTypeAcc = 0;
			_bIdTypeAccNull = true;
		}
		/**
		 * Resets all four action fields to the state the constructor gives them.
		 */
		public void initAll()
		{
			_lIdAction = 0;
			_bIdActionNull = true;
			_iPermissionOrder = 0;
			_bPermissionOrderNull = true;
			_strActionDesc=null;
			_bActionDescNull = true;
			_lIdTypeAcc=0;
			_bIdTypeAccNull = true;
		}
	}
	
	/**
	 * An inner class holding a single OT id with its null flag. Like the action class, it needs an
	 * enclosing permission instance.
	 */
	public class CenOpePeTrPermissionOTData 
	{
		private long		_lIdOt;
		private boolean		_bIdOtNull;

		public CenOpePeTrPermissionOTData()
		{
			_lIdOt = 0;
			_bIdOtNull = true;
		}

		/**
		 * Any long, including 0, is stored and marks the id as set.
		 */
		public void setIdOt(long lData)
		{
			_lIdOt = lData;
			_bIdOtNull = false;
		}
		public long getIdOt()
		{
			return _lIdOt;
		}
		public boolean getIdOtIsNull(){return _bIdOtNull;}

		/**
		 * initIdOt and initAll do the same thing here, because the class has a single field.
		 */
		public void initIdOt()
		{
			_lIdOt = 0;
			_bIdOtNull = true;
		}
		public void initAll()
		{
			_lIdOt = 0;
			_bIdOtNull = true;
		}
	}
	
	/**
	 * An inner class holding one insulate entry: element id, state id, connection and
	 * disconnection positions, replacement timestamp, work and book strings, and a general
	 * insulate id, each paired with a null flag.
	 */
	public class CenOpePeTrPermissionInsulateData
	{
	    private long    	_lIdElement;
	    private boolean 	_bIdElementNull;
	    private long    	_lIdEstado;
	    private boolean 	_bIdEstadoNull;
	    private String  	_strPosCon;
		private boolean 	_bPosConNull;
	    private String  	_strPosDesCon;
		private boolean 	_bPosDesConNull;
	    private Timestamp	_tsReposicion;
		private boolean 	_bReposicionNull;
	    private String  	_strTrabajo;
		private boolean 	_bTrabajoNull;
	    private String  	_strLibro;
		private boolean 	_bLibroNull;
	    private long    	_lIdAislaGen;
	    private boolean 	_bIdAislaGenNull;

		public CenOpePeTrPermissionInsulateData()
		{
	        _lIdElement = 0;
	        _bIdElementNull = true;
	        _lIdEstado = 0;
	        _bIdEstadoNull = true;
	        _strPosCon = null;
	        _bPosConNull = true;
	        _strPosDesCon = null;
	        _bPosDesConNull = true;
	        _tsReposicion = null;
	        _bReposicionNull = true;
	        _strTrabajo = null;
	        _bTrabajoNull = true;
	        _strLibro = null;
	        _bLibroNull = true;
	        _lIdAislaGen = 0;
	        _bIdAislaGenNull = true;
		}

		public void setIdElement(long lData)
		{
	        _lIdElement = lData;
			_bIdElementNull = false;
		}
		public void setIdEstado(long lData)
		{
			_lIdEstado = lData;
	        _bIdEstadoNull = false;
		}
		/**
		 * The string setters in this class store null as well and always clear the flag, so a flag
		 * of false does not promise a non-null value.
		 */
		public void setPosCon(String sData)
		{
	        _strPosCon=sData;
	        _bPosConNull=false;
		}

		public void setPosDesCon(String sData)
		{
	        _strPosDesCon=sData;
	        _bPosDesConNull=false;
		}

		/**
		 * Only this setter ignores null, which leaves the replacement date unset when none is
		 * supplied.
		 */
		public void setReposicionDate(Timestamp tsData)
	    {
			if (tsData!= null)
			{
				_tsReposicion = tsData;
				_bReposicionNull = false;
			}
		}
		public void setTrabajo(String sData)
		{
		    _strTrabajo=sData;
		    _bTrabajoNull=false;
		}

		public void setLibro(String sData)
		{
		    _strLibro=sData;
		    _bLibroNull=false;
		}
		public void setIdAislaGen(long lData)
		{
	        _lIdAislaGen = lData;
			_bIdAislaGenNull = false;
		}
		
		public long getIdElement()
		{
			return _lIdElement;
		}
		public long getIdEstado()
		{
			return _lIdEstado;
		}
		public String getPosCon()
		{
			return _strPosCon;
		}
		/**
		 * Returns the disconnection position stored by setPosDesCon; the getter's spelling differs
		 * from the setter's but both use the same field.
		 */
		public String getPosDescon()
		{
			return _strPosDesCon;
		}
		public Timestamp getReposicionDate()
		{
			return _tsReposicion;
		}
		public String getTrabajo()
		{
			return _strTrabajo;
		}
		public String getLibro()
		{
			return _strLibro;
		}
		public long getIdAislaGen()
		{
			return _lIdAislaGen;
		}
		
		/**
		 * Flag accessors for the insulate fields, true while the field is unset or after initAll.
		 */
		public boolean getIdElementIsNull(){return _bIdElementNull;}
		public boolean getIdEstadoIsNull(){return _bIdEstadoNull;}
		public boolean getPosConIsNull(){return _bPosConNull;}
		public boolean getPosDesconIsNull(){return _bPosDesConNull;}
		public boolean getReposicionIsNull(){return _bReposicionNull;}
		public boolean getTrabajoIsNull(){return _bTrabajoNull;}
		public boolean getLibroIsNull(){return _bLibroNull;}
		public boolean getIdAislaGenIsNull(){return _bIdAislaGenNull;}

	    /**
	     * Restores every insulate field to its constructor state; this class has no per-field init
	     * methods, so this is the only way to unset a field here.
	     */
	    public void initAll()
	    {
	        _lIdElement = 0;
	        _bIdElementNull = true;
	        _lIdEstado = 0;
	        _bIdEstadoNull = true;
	        _strPosCon = null;
	        _bPosConNull = true;
	        _strPosDesCon = null;
	        _bPosDesConNull = true;
	        _tsReposicion = null;
	        _bReposicionNull = true;
	        _strTrabajo = null;
	        _bTrabajoNull = true;
	        _strLibro = null;
	        _bLibroNull = true;
	        _lIdAislaGen = 0;
	        _bIdAislaGenNull = true;
	    }
	}
}
